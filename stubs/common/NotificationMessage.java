package common;

/**
 * Stand-in for the push SDK's received message (the push server is not rebuilt).
 */
public class NotificationMessage {
    public NotificationData payload;
}
