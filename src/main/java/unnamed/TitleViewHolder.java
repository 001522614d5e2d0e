package unnamed;

import fr.mivaro.idn.ui.components.TitleTextView;

/** Formatting options of a service login dialog: the marked parts take the title's marked-text font. */
public final class TitleViewHolder extends TextFormatter.Options {
    public TitleViewHolder(ServiceLoginDialog dialog) {
        style = TitleFinder.getFont((TitleTextView) dialog.bindings.title, 2131296257);
    }
}
