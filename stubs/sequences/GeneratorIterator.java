// Stand-in for Kotlin's internal sequence builder iterator, under the name the app's code imports;
// reached only by library code that the app does not run.
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class GeneratorIterator implements Iterator {
    public Iterator nextStep;

    @Override
    public boolean hasNext() {
        return nextStep != null && nextStep.hasNext();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return nextStep.next();
    }
}
