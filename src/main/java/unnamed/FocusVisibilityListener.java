package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.pages.firstnamesinput.FirstNamesInputListView;

public final class FocusVisibilityListener implements View.OnFocusChangeListener {
    public final FirstNamesInputListView.NameViewHolder holder;

    public FocusVisibilityListener(FirstNamesInputListView.NameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        FirstNamesInputListView.NameViewHolder nameViewHolder = this.holder;
        // 4 is View.INVISIBLE and 0 is View.VISIBLE. The clear button hides while the field has
        // focus but keeps its space.
        int i = 4;
        if (!z) {
            i = 0;
        }
        nameViewHolder.clearButton.setVisibility(i);
    }
}
