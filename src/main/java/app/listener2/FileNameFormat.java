/*
 * Lists four choices for how saved files are named; the constants carry no fields or behaviour.
 */
package app.listener2;

public enum FileNameFormat {
    DEFAULT,
    PHOTO_VIDEO,
    USERNAME_DATE,
    USERNAME
}
