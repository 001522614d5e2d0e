package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.ui.pages.firstnamesinput.FirstNamesInputListView;

/**
 * Work posted to a list once its rows are laid out; kind says which.
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScrollRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                // The first name row just added: scrolled to, and its field focused.
                FirstNamesInputListView list = (FirstNamesInputListView) target;
                int last = list.adapter.getItemCount() - 1;
                list.scrollToPosition(last);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(last);
                if (holder instanceof FirstNamesInputListView.NameViewHolder) {
                    ((FirstNamesInputListView.NameViewHolder) holder).nameInput.requestFocus();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
