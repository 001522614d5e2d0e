package unnamed;

import fr.mivaro.idn.ui.components.TitleTextView;

public final class TitleViewHolder extends HolderBase.ViewHolder {
    public TitleViewHolder(TitleBinding titleBinding) {
        // Looks the title up inside the bound title container.
        title = TitleFinder.findTitle((TitleTextView) titleBinding.titleContainer.titleView, 2131296257);
    }
}
