package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.pages.firstnamesinput.FirstNamesInputListView;

/**
 * The clear button of a first name row shows only while its field has the focus.
 */
public final class NameFocusListener implements View.OnFocusChangeListener {
    public final FirstNamesInputListView.NameViewHolder holder;

    public NameFocusListener(FirstNamesInputListView.NameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        holder.clearButton.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }
}
