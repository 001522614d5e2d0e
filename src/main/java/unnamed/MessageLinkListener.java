package unnamed;

import fr.mivaro.idn.ui.dialogs.bottom.AR24HelpDialog;
import fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosView;

/**
 * The link of the AR24 explanation opens the help about the registered e-mail.
 */
public final class MessageLinkListener implements SpanUtils.LinkListener {
    public final Ar24TosView view;

    public MessageLinkListener(Ar24TosView view) {
        this.view = view;
    }

    @Override
    public void onLinkClick(String url) {
        view.tracker.trackLinkClick("ar24_en_savoir_plus", "mode_de_verification", "choix_AR24");
        new AR24HelpDialog(view.getContext()).show();
    }
}
