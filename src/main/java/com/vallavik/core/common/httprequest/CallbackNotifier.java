/*
 * Runnable that passes false to its BooleanConsumer when run, whatever kind holds, since both
 * branches of the switch make the same call.
 */
package com.vallavik.core.common.httprequest;

import callback.BooleanConsumer;

public final class CallbackNotifier implements Runnable {
    public final int kind;
    public final BooleanConsumer target;

    public CallbackNotifier(BooleanConsumer target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // A null target makes either branch throw when run.
        switch (this.kind) {
            case 0:
                this.target.accept(false);
                return;
            default:
                this.target.accept(false);
                return;
        }
    }
}
