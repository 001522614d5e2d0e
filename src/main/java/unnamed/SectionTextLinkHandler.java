package unnamed;

import fr.mivaro.idn.ui.pages.signup.tos.TosView;

/**
 * Opens a link of the terms' detailed section.
 */
public final class SectionTextLinkHandler extends TosLinkHandler {

    public SectionTextLinkHandler(TosView view) {
        super(view, "lien_cgu_detail");
    }
}
