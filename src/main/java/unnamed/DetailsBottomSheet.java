package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import fr.mivaro.idn.R;

/**
 * Bottom sheet showing a title and a text of details, given as string resources by the caller; its
 * button closes it.
 */
public final class DetailsBottomSheet extends BottomSheetDialogFragment {
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_TEXT = "ARG_TEXT";

    public static DetailsBottomSheet newInstance(int title, int text) {
        DetailsBottomSheet sheet = new DetailsBottomSheet();
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, title);
        args.putInt(ARG_TEXT, text);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TwoChoicesLayout layout = new TwoChoicesLayout(inflater, requireArguments().getInt(ARG_TITLE), requireArguments().getInt(ARG_TEXT),
                R.string.close, R.string.close);
        layout.secondaryButton.setVisibility(View.GONE);
        layout.primaryButton.setOnClickListener(new ClickHandler2(13, this));
        return layout.root;
    }
}
