package unnamed;

/** Paddings shared by the screens, in pixels. */
public final class Dimens {
    private Dimens() {
    }

    /** The padding that the QR code image is pulled out by, on each side. */
    public static final class Padding {
        public static int horizontal;
        public static int vertical;

        private Padding() {
        }
    }
}
