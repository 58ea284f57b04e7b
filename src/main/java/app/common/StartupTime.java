/*
 * Immutable value holding three millisecond clock readings: wall-clock epoch time, elapsed
 * realtime and uptime. Equality compares all three fields. hashCode folds each 64-bit field to 32
 * bits and mixes them. toString prints each field by name.
 */
package app.common;

public final class StartupTime {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StartupTime) {
            StartupTime that = (StartupTime) obj;
            return this.epochMillis == that.epochMillis && this.elapsedRealtime == that.elapsedRealtime && this.uptimeMillis == that.uptimeMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long epoch = this.epochMillis;
        long elapsed = this.elapsedRealtime;
        // Folds the high 32 bits onto the low 32 bits, matching Long.hashCode for the same value.
        long epochBits = epoch ^ (epoch >>> 32);
        long elapsedBits = elapsed ^ (elapsed >>> 32);
        long uptime = this.uptimeMillis;
        // Computes ((epoch ^ 1000003) * 1000003 ^ elapsed) * 1000003 ^ uptime on the folded
        // values; for epochMillis 1 the first term is 1 ^ 1000003 = 1000002. The int products may
        // overflow and wrap, which only changes the hash value.
        return (((((int) epochBits) ^ 1000003) * 1000003) ^ ((int) elapsedBits)) * 1000003 ^ ((int) (uptime ^ (uptime >>> 32)));
    }

    @Override
    public final String toString() {
        long epoch = this.epochMillis;
        long elapsed = this.elapsedRealtime;
        StringBuilder sb = new StringBuilder();
        sb.append("StartupTime{epochMillis=");
        sb.append(epoch);
        sb.append(", elapsedRealtime=");
        sb.append(elapsed);
        sb.append(", uptimeMillis=");
        long uptime = this.uptimeMillis;
        sb.append(uptime);
        sb.append("}");
        return sb.toString();
    }
}
