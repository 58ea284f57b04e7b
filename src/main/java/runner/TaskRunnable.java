package runner;

import java.util.concurrent.ConcurrentHashMap;

import app.download.InstagramApiClient;
import app.download.ResponseCallback;
import app.parse.ParseTask;
import app.parser.instagram.StoryTypeParser;
import app.request.HeaderConsumer;
import app.task.DownloadDispatcher;

/**
 * Runs with the session's headers. Kind 4 loads the public page for the client's cookie listener:
 * the page is parsed into the public cookie model (StoryTypeParser 2), which ResponseCallback 0
 * hands to the listener's onCookie.
 */
public final class TaskRunnable implements HeaderConsumer {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(ConcurrentHashMap headers) {
        InstagramApiClient client = (InstagramApiClient) this.target;
        ParseTask parseTask = DownloadDispatcher.createWithUrl("https://www.instagram.com/");
        parseTask.headers = headers;
        client.loadFromCache(parseTask.parseWith(new StoryTypeParser(2)), "ONLY_SHOW_NETWORKD_DATA", 0L, new ResponseCallback(client, headers, 0));
    }
}
