package unnamed;

/**
 * The screens of the demo menu. The menu's click handler dispatches on the ordinal, so the order
 * is the one of the menu's rows; SERVICE_NOT_WORKING_POPIN has no row and opens nothing.
 */
public enum DemoScreen {
    Email,
    CGU,
    MOBILE,
    NOTIFICATION,
    SELECT_MODE,
    PVID_ANALYSE,
    PVID_BIRTHPLACE,
    BP_BIRTHPLACE,
    FACTEUR_BIRTHPLACE,
    FACTEUR_RVD,
    BP_ECHEC_VERIFICATION,
    PVID_ERREUR,
    PVID_ACTIVATION,
    BP_ACTIVATION,
    CREATION_CODE_SECRET,
    SERVICE_NOT_WORKING_SCREEN,
    SERVICE_NOT_WORKING_POPIN,
    IN_BLOCKED,
    RE_PAIRING,
    DISCOVER_PAGE,
    MY_IDENTITY,
    SETTING,
    AUTH,
    QR_AUTH
}
