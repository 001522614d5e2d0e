/*
 * Announces the result count of a ResultsFragment to accessibility services whenever a() is
 * called.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultsAnnouncer extends RecyclerView.h {
    public final ResultsFragment host;

    @Override
    public final void a() {
        ResultsFragment parent = this.host;
        // A count of zero or less announces the empty-search string; otherwise the count picks the
        // plural form and is formatted into it, so 3 gives the form for 3 with 3 inserted.
        int number = parent.results.count();
        ((RecyclerView) parent.binding.recyclerView).announceForAccessibility(number > 0 ? parent.getResources().getQuantityString(R.plurals.search_outlets_result, number, Integer.valueOf(number)) : parent.getResources().getString(R.string.empty_search_result));
    }

    public ResultsAnnouncer(ResultsFragment parent) {
        host = parent;
    }
}
