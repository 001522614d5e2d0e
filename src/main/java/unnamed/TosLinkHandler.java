package unnamed;

import fr.mivaro.idn.ui.pages.signup.tos.TosView;

/**
 * Opens the full terms of use; the links of the terms' other texts differ only by the event they
 * track.
 */
public class TosLinkHandler implements LinkTextHelper.LinkHandler {
    public final TosView view;
    public final String event;

    public TosLinkHandler(TosView view) {
        this(view, "lire_cgu");
    }

    public TosLinkHandler(TosView view, String event) {
        this.view = view;
        this.event = event;
    }

    @Override
    public final void onLinkClicked(String url) {
        view.analytics.trackEvent(event, "inscription", "cgu");
        NavigationHelper.openInCustomTab(view.getContext(), url);
    }
}
