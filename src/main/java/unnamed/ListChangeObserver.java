package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A new list of cities is shown from its top.
 */
public final class ListChangeObserver extends RecyclerView.AdapterDataObserver {
    public final FeedbackFormView view;

    public ListChangeObserver(FeedbackFormView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        view.getRecyclerView().scrollToPosition(0);
    }
}
