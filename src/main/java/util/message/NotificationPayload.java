/*
 * Gson-mapped holder for one notification message: ids, content and its type, provider id, a
 * read-notification flag and a UTC expiry value kept as a long.
 */
package util.message;

import com.google.gson.annotations.SerializedName;

public class NotificationPayload {
    @SerializedName("messageId")
    public String messageId;

    @SerializedName("contentType")
    public String contentType;

    @SerializedName("content")
    public String content;

    @SerializedName("providerId")
    public String providerId;

    @SerializedName("readNotificationRequested")
    public boolean readNotificationRequested;

    @SerializedName("utcMessageExpireDate")
    public long utcMessageExpireDate;
}
