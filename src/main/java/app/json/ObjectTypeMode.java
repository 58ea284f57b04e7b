/*
 * Three constants, with an EntryList built once from values(). getEntries returns that same
 * instance on every call.
 */
package app.json;

import app.enums.EntryCollection;
import app.enums.EntryList;

public enum ObjectTypeMode {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC;

    public static final EntryList entryList = new EntryList(values());

    public static EntryCollection getEntries() {
        return entryList;
    }
}
