package app.callback;

/**
 * Counts how often the bulk-download tip has been shown. Its users load count from and save it to
 * the preference SAVE_TIPS_BULK_COUNT.
 */
public final class TipCounter {
    public static int count;
    public final int kind;

    public TipCounter(int kind) {
        this.kind = kind;
    }
}
