package util.message;

import util.annotation.d;

public class NotificationPayload {
    @d(ˏ = "messageId")
    public String messageId;

    @d(ˏ = "contentType")
    public String contentType;

    @d(ˏ = "content")
    public String content;

    @d(ˏ = "providerId")
    public String providerId;

    @d(ˏ = "readNotificationRequested")
    public boolean readNotificationRequested;

    @d(ˏ = "utcMessageExpireDate")
    public long utcMessageExpireDate;
}
