/*
 * Gives the QR code screen the identifier from the registration form. It also records, under one
 * shared-preferences boolean key, whether the page has already been visited.
 */
package fr.mivaro.idn.ui.pages.postactivation.qrcode;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.PostActivationRepository;

public class QrCodeViewModel extends BaseViewModel {

    public PostActivationRepository repository;

    /** The user's identifier, which the QR code carries. */
    public String getIdentifier() {
        return accountRepository.registrationForm.seresId;
    }

    public boolean hasVisitedQrCodePage() {
        // Reads false until markQrCodePageVisited has stored true under the same key, so both
        // methods must keep the key string identical.
        return preferences.sharedPreferences.getBoolean("USER_HAS_VISITED_QR_CODE_PAGE", false);
    }

    public void markQrCodePageVisited() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later read in this process already sees true.
        preferences.sharedPreferences.edit().putBoolean("USER_HAS_VISITED_QR_CODE_PAGE", true).apply();
    }
}
