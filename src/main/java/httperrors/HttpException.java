package httperrors;

import java.io.IOException;

/**
 * An HTTP reply whose status is not a success, for example "HTTP 404 Not Found".
 */
public final class HttpException extends IOException {
    public final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }
}
