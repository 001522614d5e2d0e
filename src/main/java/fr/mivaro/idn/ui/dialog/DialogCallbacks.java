package fr.mivaro.idn.ui.dialog;

/** What a screen is told when one of its dialogs closes. */
public final class DialogCallbacks {
    private DialogCallbacks() {
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
