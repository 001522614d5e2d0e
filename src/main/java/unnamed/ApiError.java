package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The error body of the API: {"error": .., "error_description": .., "message": .., "unblocking_seconds": ..}.
 */
public final class ApiError {
    public String error;
    @SerializedName("error_description")
    public ErrorDescription errorDescription;
    public String message;
    @SerializedName("unblocking_seconds")
    public Integer unblockingSeconds;

    /**
     * Null when the body is not an error object; an unknown description reads as null.
     */
    public static ApiError parse(String body) {
        try {
            return new Gson().fromJson(body, ApiError.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
