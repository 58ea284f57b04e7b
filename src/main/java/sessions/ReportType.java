/*
 * Three report kinds, with their values cached once in a shared entries list.
 */
package sessions;

import enums.Entries;
import enums.EntriesList;

public enum ReportType {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI;

    public static final EntriesList entries = new EntriesList(values());

    public static Entries getEntries() {
        return entries;
    }
}
