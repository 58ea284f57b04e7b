package app.parse;

import app.task.DownloadDispatcher;
import app.tls.NetUtils;

/**
 * One GET request to load: its url and headers, and the parser that reads the response body.
 * kind and flag only tell the creating call sites apart.
 */
public final class ParseTask {
    public final int kind;
    public final boolean flag;
    public Object url;
    public Object headers;
    public Object netUtils;

    public ParseTask(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Sets the parser and returns the dispatcher that repositories load this request through.
     */
    public final DownloadDispatcher parseWith(NetUtils parser) {
        this.netUtils = parser;
        return new DownloadDispatcher(this.kind, this);
    }
}
