package util.qrcode;

/**
 * The blank border, in pixels, around the last QR code {@link QrCodeEncoder} encoded: a view that
 * wants the code edge to edge trims it.
 */
public final class QrCodeBorder {

    public static volatile Margin margin = new Margin(0, 0);

    private QrCodeBorder() {
    }

    public static final class Margin {
        public final int horizontal;
        public final int vertical;

        public Margin(int horizontal, int vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }
    }
}
