package message;

/** How a link in HTML text opens: AUTO lets the link decide, INTERNAL keeps it in the app. */
public enum MessageType {
    AUTO,
    INTERNAL
}
