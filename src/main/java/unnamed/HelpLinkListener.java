package unnamed;

import fr.mivaro.idn.ui.dialogs.bottom.AR24HelpDialog;

/**
 * The links of the AR24 help open in the browser.
 */
public final class HelpLinkListener implements SpanUtils.LinkListener {
    public final AR24HelpDialog dialog;

    public HelpLinkListener(AR24HelpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLinkClick(String url) {
        NavigationHelper.openUrl(dialog.getContext(), url);
    }
}
