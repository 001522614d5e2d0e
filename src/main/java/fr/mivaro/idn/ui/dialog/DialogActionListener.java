package fr.mivaro.idn.ui.dialog;

/** Told which of a dialog's two buttons the user pressed. */
public interface DialogActionListener {
    void onConfirm();

    void onCancel();
}
