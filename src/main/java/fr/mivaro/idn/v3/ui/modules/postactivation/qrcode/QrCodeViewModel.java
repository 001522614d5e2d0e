package fr.mivaro.idn.v3.ui.modules.postactivation.qrcode;

import fr.mivaro.idn.main.AppComponent;

/**
 * The QR code page, as the current line's page has it: the code carries the user's identifier,
 * and its introduction shows once.
 */
public class QrCodeViewModel extends fr.mivaro.idn.ui.pages.postactivation.qrcode.QrCodeViewModel {

    public QrCodeViewModel() {
        AppComponent.getInstance().getAppComponent().injectMembers(this);
    }

    public String getQrCodeData() {
        return getIdentifier();
    }

    public boolean hasSeenIntro() {
        return hasVisitedQrCodePage();
    }

    public void markIntroSeen() {
        markQrCodePageVisited();
    }
}
