package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderTertiary;
import fr.mivaro.idn.ui.components.input.TextInput;

/**
 * The views of the matched cities list (FeedbackFormView): header, search field, description and
 * the cities.
 */
public final class FeedbackFormBinding {
    public final ConstraintLayout root;
    public final HeaderTertiary header;
    public final TextInput textInput;
    public final TextView tvDescription;
    public final RecyclerView recyclerView;

    private FeedbackFormBinding(ConstraintLayout root) {
        this.root = root;
        header = root.findViewById(R.id.matched_cities_header);
        textInput = root.findViewById(R.id.matched_cities_input);
        tvDescription = root.findViewById(R.id.matched_cities_description);
        recyclerView = root.findViewById(R.id.matched_cities_list);
    }

    public static FeedbackFormBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FeedbackFormBinding((ConstraintLayout) inflater.inflate(R.layout.view_matched_cities, parent, false));
    }
}
