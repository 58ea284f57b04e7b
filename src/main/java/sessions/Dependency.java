/*
 * Value object pairing a CountDownLatch with an optional SessionSubscriber that starts null and
 * can be assigned later through the public field; equality and hashing cover both fields.
 */
package sessions;

import runtime.Intrinsics;

import subscribers.SessionSubscriber;

import java.util.concurrent.CountDownLatch;

public final class Dependency {
    public SessionSubscriber subscriber;
    public final CountDownLatch latch;

    public Dependency(CountDownLatch latch) {

        this.latch = latch;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Dependency d)) {
            return false;
        }
        return Intrinsics.areEqual(this.latch, d.latch) && Intrinsics.areEqual(this.subscriber, d.subscriber);
    }

    /**
     * Latch hash times 31, plus the subscriber hash, or plus 0 while subscriber is null. Since
     * subscriber is a mutable field, the hash changes once it is assigned.
     */
    @Override
    public final int hashCode() {
        int iHashCode = this.latch.hashCode() * 31;
        SessionSubscriber currentSubscriber = this.subscriber;
        return iHashCode + (currentSubscriber == null ? 0 : currentSubscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(latch=" + this.latch + ", subscriber=" + this.subscriber + ")";
    }
}
