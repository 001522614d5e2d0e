/*
 * Maps a pairing mode to the analytics keys and title used around the secret-code screens.
 * sendCreationCode tracks the creation view with its key, the title, the chapter "code_secret" and
 * the given provenance. getConfirmationCodeKey returns the matching confirmation key. All three
 * switches handle the same three modes.
 */
package unnamed;

/**
 * Envoie vers l'outil d'analyse les données de création et de confirmation du code secret,
 * selon le mode d'appairage.
 */
public final class PairingSecretStrategy extends AnalyticsTracker {

    /**
     * Fixed at construction. A null value makes every switch below throw NullPointerException.
     */
    public final PairingStep pairingMode;

    public PairingSecretStrategy(final PairingStep pairingMode) {
        this.pairingMode = pairingMode;
    }

    /**
     * Envoie les données de création de code secret.
     *
     * @param origin provenance transmise à l'outil d'analyse
     */
    public final void sendCreationCode(final Provenance origin) {
        final String creationCodeKey;


        switch (pairingMode) {
            case FIRST_PAIRING:
                creationCodeKey = "creation_code_secret";
                break;
            case REPAIRING:
                creationCodeKey = "creation_code_secret_reappairage";
                break;
            case FORGOT_SECRET_CODE:
                creationCodeKey = "creation_code_secret_reappairage_code_oublie";
                break;
            default:
                // Any other mode sends an empty key, and getTitle likewise returns an empty title.
                creationCodeKey = "";
        }

        // The title comes from the same mode, so key and title match. For example, REPAIRING sends
        // "creation_code_secret_reappairage" with "Reappairage".
        trackViewWithProvenanceChapter(creationCodeKey, getTitle(),
            "code_secret", origin);
    }


    public final String getTitle() {
        String title;

        switch (pairingMode) {
            case FIRST_PAIRING:
                title = "Activation";
                break;
            case REPAIRING:
                title = "Reappairage";
                break;
            case FORGOT_SECRET_CODE:
                title = "Reappairage code oublié";
                break;
            default:
                title = "";
        }
        return title;
    }


    /**
     * Obtient la clé de confirmation du code secret.
     */
    public final String getConfirmationCodeKey() {
        final String confirmationCodeKey;


        switch (pairingMode) {
            case FIRST_PAIRING:
                confirmationCodeKey = "confirmation_code_secret";
                break;
            case REPAIRING:
                confirmationCodeKey = "confirmation_code_secret_reappairage";
                break;
            case FORGOT_SECRET_CODE:
                confirmationCodeKey = "confirmation_code_secret_reappairage_code_oublie";
                break;
            default:
                confirmationCodeKey = "";
        }
        return confirmationCodeKey;
    }
}
