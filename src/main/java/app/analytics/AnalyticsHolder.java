package app.analytics;

import app.channel.PrefsStore;

/** Holds the FirebaseAnalytics instance in its backing field once IsProApp has made it. */
public final class AnalyticsHolder {
    public static final PrefsStore store = new PrefsStore();
}
