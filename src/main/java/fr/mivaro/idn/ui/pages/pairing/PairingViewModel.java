package fr.mivaro.idn.ui.pages.pairing;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.PairingStep;

/**
 * The pairing flow: why the user pairs this device (first pairing, new device, forgotten code).
 */
public class PairingViewModel extends BaseViewModel {

    public PairingStep pairingType() {
        return pairingRepository.pairingStore.pairingStep;
    }
}
