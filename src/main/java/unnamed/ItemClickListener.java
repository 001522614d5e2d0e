package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.pages.firstnamesinput.FirstNamesInputListView;

/**
 * Clicks on the buttons of a first name row; kind says which button.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final FirstNamesInputListView.FirstNamesAdapter adapter;
    public final FirstNamesInputListView.NameViewHolder holder;

    public ItemClickListener(int kind, FirstNamesInputListView.FirstNamesAdapter adapter, FirstNamesInputListView.NameViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // Clear: the row stays, its text goes (the text watcher updates the names).
                holder.nameInput.setText("");
                return;
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
