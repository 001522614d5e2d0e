package unnamed;

/** Where a consent answer was given: the banner pop-up or the privacy center. */
public enum ConsentSource {
    Popup,
    PrivacyCenter
}
