package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.ui.components.BottomDialogTemplate;
import fr.mivaro.idn.ui.components.PostOfficeView;
import fr.mivaro.idn.ui.components.input.TextInput;

/** The bottom sheet of the post office map: search field, office list, office details. */
public final class ListSheetBinding {
    public final BottomDialogTemplate root;
    public final PostOfficeView postOfficeView;
    public final ProgressBar progressBar;
    public final RecyclerView list;
    public final NestedScrollView scrollView;
    public final TextInput searchInput;
    public final TextView emptyView;

    public ListSheetBinding(BottomDialogTemplate root, PostOfficeView postOfficeView, ProgressBar progressBar, RecyclerView list, NestedScrollView scrollView, TextInput searchInput, TextView emptyView) {
        this.root = root;
        this.postOfficeView = postOfficeView;
        this.progressBar = progressBar;
        this.list = list;
        this.scrollView = scrollView;
        this.searchInput = searchInput;
        this.emptyView = emptyView;
    }
}
