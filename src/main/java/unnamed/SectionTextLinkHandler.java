package unnamed;

import fr.mivaro.idn.ui.pages.signup.tos.TosView;

/**
 * Opens a link of the terms' detailed section.
 */
public final class SectionTextLinkHandler implements LinkTextHelper.LinkHandler {
    public final TosView view;

    public SectionTextLinkHandler(TosView view) {
        this.view = view;
    }

    @Override
    public final void onLinkClicked(String url) {
        view.analytics.trackEvent("lien_cgu_detail", "inscription", "cgu");
        NavigationHelper.openInCustomTab(view.getContext(), url);
    }
}
