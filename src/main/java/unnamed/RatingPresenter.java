package unnamed;

/**
 * What the rating pop-in was opened for: whether it offers a rating, and whether the
 * authentication came from a QR code (its analytics chapter is then "qr_code", else "services").
 */
public final class RatingPresenter {
    public final boolean ratingEnabled;
    public final boolean qrCode;

    public RatingPresenter(boolean ratingEnabled, boolean qrCode) {
        this.ratingEnabled = ratingEnabled;
        this.qrCode = qrCode;
    }
}
