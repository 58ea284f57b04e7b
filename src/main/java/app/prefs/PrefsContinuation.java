/*
 * Continuation for PrefsSuspendTask.run. invokeSuspend stores the resumed value in result, sets
 * the sign bit of state, and calls owner.run again with this continuation as its second argument.
 */
package app.prefs;

import coroutines.SuspendContinuation;

public final class PrefsContinuation extends SuspendContinuation {
    public PrefsSuspendTask receiver;
    public Object result;
    public int state;
    public final PrefsSuspendTask owner;

    public PrefsContinuation(PrefsSuspendTask owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
