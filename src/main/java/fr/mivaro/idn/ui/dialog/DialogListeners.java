package fr.mivaro.idn.ui.dialog;

/** What line A's dialogs tell the screen that opened them. */
public final class DialogListeners {
    private DialogListeners() {
    }

    /** The dialog was closed by the user. */
    public interface OnCloseListener {
        void onClose();
    }
}
