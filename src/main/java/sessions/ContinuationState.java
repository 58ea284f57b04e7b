/*
 * Holds the saved locals and resume label for an awaitSubscribers call on a CandidatesBeanCreator.
 * When resumed, it stores the incoming result and passes itself back to that method so the call
 * can continue.
 */
package sessions;

import coroutines.SuspendContinuation;

import java.util.Iterator;
import java.util.Map;

public final class ContinuationState extends SuspendContinuation {
    public Map sourceMap;
    public Map targetMap;
    public Object element;
    public Iterator entries;
    public ReportType current;
    public Object result;

    public final CandidatesBeanCreator owner;
    /**
     * Resume point within awaitSubscribers; invokeSuspend sets its top bit.
     */
    public int label;

    public ContinuationState(CandidatesBeanCreator candidatesBeanCreator, SuspendContinuation completion) {

        super(completion);

        this.owner = candidatesBeanCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // flag the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitSubscribers(this);
    }
}
