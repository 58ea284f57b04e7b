/*
 * Declares no members of its own; its whole contract comes from N2.l_2.
 */
package app.media;

public interface Listener extends N2.l_2 {}
