package contract;

import requests.Request;

/**
 * A request's screen that can also call the request off; a new load cancels the one before.
 */
public interface Cancelable extends Request {
    void cancel();
}
