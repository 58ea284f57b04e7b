package addlink;

import app.callback.AddLinkCallback;

/**
 * Ties the callback of added links to the base URL their requests go to. kind only tells the
 * creating call sites apart.
 */
public final class AddLinkHandler {
    public final AddLinkCallback callback;
    public final String baseUrl;
    public final int kind;

    public AddLinkHandler(AddLinkCallback callback, String baseUrl, int kind) {
        this.callback = callback;
        this.baseUrl = baseUrl;
        this.kind = kind;
    }
}
