package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One update entry of the remote app configuration: the version it concerns and whether it is
 * released (for the paclettaApp line) and secure (for the others).
 */
public final class Version {
    @SerializedName("versionName")
    private final String versionName;
    @SerializedName("isReleased")
    private final boolean released;
    @SerializedName("isSecure")
    private final boolean secure;

    public Version(String versionName, boolean released, boolean secure) {
        this.versionName = versionName;
        this.released = released;
        this.secure = secure;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isSecure() {
        return secure;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Version)) {
            return false;
        }
        Version other = (Version) obj;
        return released == other.released && secure == other.secure && Objects.equals(versionName, other.versionName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(versionName, released, secure);
    }

    @Override
    public String toString() {
        return "Version(versionName=" + versionName + ", isReleased=" + released + ", isSecure=" + secure + ")";
    }
}
