package app.search;

import android.app.Activity;

import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * State of one search or favorites loader: the screen's activity, the listener its results go
 * to, and the suggestion request in flight, which the next keyword cancels.
 */
public final class SuggestRequestBuilder {
    public final int kind;
    public Activity activity;
    public Object listener;
    public Call call;
    /**
     * The suggest service answers with a script call such as
     * h(["cat",[["cat videos",0],["cat toys",0]],{...}]): the first pattern takes the argument
     * list, the second each quoted suggestion.
     */
    public final Pattern suggestPattern = Pattern.compile("\\(\\[(.*)\\]\\)", Pattern.DOTALL);
    public final Pattern itemPattern = Pattern.compile("\"(.+?)\"");

    public SuggestRequestBuilder(int kind) {
        this.kind = kind;
    }

    public SuggestRequestBuilder(Activity activity, Object listener) {
        this.kind = 0;
        this.activity = activity;
        this.listener = listener;
    }
}
