// Stand-in for a library's internal iterator over the matches of a rule in a text, under the name the app's code imports;
// reached only by library code that the app does not run. It finds no match here.
package matching;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MatchIterator implements Iterator {
    public final Object owner;
    public final MatchRule rule;
    public final CharSequence input;

    public MatchIterator(Object owner, MatchRule rule, CharSequence input) {
        this.owner = owner;
        this.rule = rule;
        this.input = input;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
