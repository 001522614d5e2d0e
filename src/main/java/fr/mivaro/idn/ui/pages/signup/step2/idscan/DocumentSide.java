package fr.mivaro.idn.ui.pages.signup.step2.idscan;

/**
 * The side of the identity document being scanned: the front (recto), then the back (verso).
 */
public enum DocumentSide {
    RECTO,
    VERSO
}
