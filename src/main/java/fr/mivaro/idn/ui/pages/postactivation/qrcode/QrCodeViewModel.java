package fr.mivaro.idn.ui.pages.postactivation.qrcode;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.PostActivationRepository;

public class QrCodeViewModel extends BaseViewModel {

    /**
     * Repository used by the QR code page; it is a public field, left null until something assigns
     * it.
     */
    public PostActivationRepository repository;
}
