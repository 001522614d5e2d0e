package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class Dialog2 {
    public unnamed.Dialog2.Listener listener;
    public Object tracker;
    public fr.mivaro.idn.ui.utils.BaseViewModel viewModel;

    public void dismiss() {
    }

    public interface ButtonListener {
    }

    public interface Listener {
        /** The dialog was closed. */
        void onDismiss();
    }
}
