package unnamed;

import fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosView;

/**
 * The link of the AR24 terms opens them in the browser.
 */
public final class TosLinkListener implements SpanUtils.LinkListener {
    public final Ar24TosView view;

    public TosLinkListener(Ar24TosView view) {
        this.view = view;
    }

    @Override
    public void onLinkClick(String url) {
        view.tracker.trackLinkClick("cgu_ar24_lien", "mode_de_verification", "choix_AR24");
        NavigationHelper.openUrl(view.getContext(), url);
    }
}
