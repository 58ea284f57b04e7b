/*
 * Decodes JSON string escapes in one pass. Each backslash pair becomes its character in a new
 * builder, and any other character is copied unchanged.
 */
package app.text;

/** Turns the inside of a JSON string literal back into plain text; other text passes unchanged. */
public final class JsonUnescaper {
    public static final JsonUnescaper INSTANCE = new JsonUnescaper();

    public final String unescape(String text) {
        // Null, or text with no backslash, comes back as the same object without being copied.
        if (text == null || text.indexOf('\\') < 0) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i++);
            // A backslash as the final character has nothing after it to escape, so it is kept as
            // it is.
            if (c != '\\' || i >= text.length()) {
                out.append(c);
                continue;
            }
            char e = text.charAt(i++);
            switch (e) {
                case 'n': out.append('\n'); break;
                case 't': out.append('\t'); break;
                case 'r': out.append('\r'); break;
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'u':
                    if (i + 4 <= text.length()) {
                        try {
                            out.append((char) Integer.parseInt(text.substring(i, i + 4), 16));
                            i += 4;
                            break;
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    out.append('\\').append(e);
                    break;
                default:
                    // \" \\ \/ and any other escaped character stand for themselves.
                    out.append(e);
            }
        }
        return out.toString();
    }
}
