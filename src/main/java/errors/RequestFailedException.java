package errors;

import app.downloader.util.ViewUtils;

/**
 * A request that ended without a result or a more specific error; its message is the generic
 * "loading failed" text.
 */
public final class RequestFailedException extends RuntimeException {

    public RequestFailedException() {
        super(ViewUtils.getGenericErrorMessage());
    }
}
