/*
 * Immutable value wrapper around a non-null session id string, with equality, hash and text form
 * all derived from that id alone.
 */
package sessions;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {

    public final String sessionId;

    public SessionDetails(String sessionId) {

        // Rejects a null id at construction, so equals and hashCode can read sessionId without
        // null checks.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");

        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionDetails)) {
            return false;
        }
        return Intrinsics.areEqual(this.sessionId, ((SessionDetails) other).sessionId);
    }

    @Override
    public final int hashCode() {

        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {

        return "SessionDetails(sessionId=" + this.sessionId + ")";
    }
}
