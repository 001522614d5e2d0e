package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * How the identity is verified; the API names them as the proof types.
 */
public enum VerificationMode {
    @SerializedName("lre") VERIDFICATION_MODE_LRE,
    @SerializedName("pvid") VERIFICATION_MODE_PVID,
    @SerializedName("office") VERIFICATION_MODE_POST_OFFICE,
    @SerializedName("rdv") VERIFICATION_MODE_MEETING_POSTMAN
}
