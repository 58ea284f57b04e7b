package app.request;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Receives a map of request headers or cookies, by name.
 */
public interface HeaderConsumer {
    void execute(ConcurrentHashMap headers);
}
