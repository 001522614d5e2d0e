package unnamed;

import fr.mivaro.idn.ui.pages.signup.tos.TosView;

/**
 * Opens the full terms of use.
 */
public final class TosLinkHandler implements LinkTextHelper.LinkHandler {
    public final TosView view;

    public TosLinkHandler(TosView view) {
        this.view = view;
    }

    @Override
    public final void onLinkClicked(String url) {
        view.analytics.trackEvent("lire_cgu", "inscription", "cgu");
        NavigationHelper.openInCustomTab(view.getContext(), url);
    }
}
