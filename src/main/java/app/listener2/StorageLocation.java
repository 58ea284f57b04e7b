/*
 * Two storage targets, internal storage and SD, as plain enum constants.
 */
package app.listener2;

public enum StorageLocation {
    INTERNAL_STORAGE,
    SD
}
