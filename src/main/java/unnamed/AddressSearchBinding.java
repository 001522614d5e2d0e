package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.input.TextInput;

/** The views of AddressSearchView's layout. */
public final class AddressSearchBinding {
    public final View root;
    public final TextInput textInput;
    public final TextView tvDescription;
    public final RecyclerView recyclerView;

    public AddressSearchBinding(View root, TextInput textInput, TextView tvDescription, RecyclerView recyclerView) {
        this.root = root;
        this.textInput = textInput;
        this.tvDescription = tvDescription;
        this.recyclerView = recyclerView;
    }

    /** Inflates the layout without attaching it; the view adds the root itself. */
    public static AddressSearchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(AddressSearchView.ID, parent, false);
        return new AddressSearchBinding(root, root.findViewById(R.id.text_input),
                root.findViewById(R.id.tv_description), root.findViewById(R.id.recycler_view));
    }
}
