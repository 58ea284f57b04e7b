/*
 * Runnable that hands a stored boolean to a BooleanConsumer when run, so the call can be deferred
 * anywhere a Runnable is accepted. The constructor fixes target, flag and kind, and run reads them
 * without changing any of them.
 */
package com.vallavik.core.common.httprequest;

import callback.BooleanConsumer;

public final class FlaggedCallbackNotifier implements Runnable {
    public final int kind;
    public final BooleanConsumer target;
    public final boolean flag;

    public FlaggedCallbackNotifier(BooleanConsumer target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        boolean z = this.flag;
        BooleanConsumer consumer = this.target;
        switch (this.kind) {
            case 0:
                consumer.accept(z);
                return;
            case 1:
                consumer.accept(z);
                return;
            // Kind 2 alone tolerates a null target and then does nothing. Every other kind calls
            // accept directly, so a null target throws there.
            case 2:
                if (consumer != null) {
                    consumer.accept(z);
                    return;
                }
                return;
            case 3:
                consumer.accept(z);
                return;
            default:
                consumer.accept(z);
                return;
        }
    }
}
