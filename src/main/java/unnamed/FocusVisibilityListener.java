/*
 * Focus listener for one row of the first-names list that toggles that row's clear button as the
 * observed field gains or loses focus.
 */
package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.pages.firstnamesinput.FirstNamesInputListView;

public final class FocusVisibilityListener implements View.OnFocusChangeListener {
    public final FirstNamesInputListView.NameViewHolder holder;

    public FocusVisibilityListener(FirstNamesInputListView.NameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FirstNamesInputListView.NameViewHolder nameViewHolder = this.holder;
        // The clear button hides while the field has
        // focus but keeps its space.
        int visibility = View.INVISIBLE;
        // Visibility follows focus alone, so each focus change overwrites whatever visibility the
        // button had.
        if (!hasFocus) {
            visibility = View.VISIBLE;
        }
        nameViewHolder.clearButton.setVisibility(visibility);
    }
}
