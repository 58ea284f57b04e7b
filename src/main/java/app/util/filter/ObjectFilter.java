/*
 * Single-method interface that returns a boolean for any Object passed to test.
 */
package app.util.filter;

public interface ObjectFilter
{
    boolean test(Object item);
}
