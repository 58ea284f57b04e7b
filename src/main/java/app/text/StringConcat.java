/*
 * Joins string parts left to right in a StringBuilder. A null part appends "null", so concat("a",
 * null) gives "anull".
 */
package app.text;

/** Builds text from parts in order, as string templates do. */
public abstract class StringConcat {

    public static final StringBuilder newBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /**
     * Adds to the caller's builder, which keeps the appended parts after the call returns.
     */
    public static final String appendAndBuild(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static final String concat(String... parts) {
        return newBuilder(parts).toString();
    }
}
