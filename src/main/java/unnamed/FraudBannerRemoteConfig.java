package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The remote-config entry of the fraud warning shown on an authentication request: whether the
 * banner shows and its text (marked parts between "**").
 */
public final class FraudBannerRemoteConfig {
    @SerializedName("bannerVisible")
    private final boolean bannerVisible;
    @SerializedName("bannerText")
    private final String bannerText;

    public FraudBannerRemoteConfig(boolean bannerVisible, String bannerText) {
        this.bannerVisible = bannerVisible;
        this.bannerText = bannerText;
    }

    public boolean isBannerVisible() {
        return bannerVisible;
    }

    public String getBannerText() {
        return bannerText;
    }
}
