package unnamed;

/**
 * Knows whether its popup is on screen; the popup's dismiss listener clears the flag.
 */
public final class PopupHolder {
    public boolean isShowing;
}
