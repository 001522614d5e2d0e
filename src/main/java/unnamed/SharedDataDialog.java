package unnamed;

import android.content.Context;
import android.widget.TextView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.postactivation.auth.AuthViewModel;

/**
 * Pop-in of the auth screen telling which data the asking service receives; its button closes it.
 */
public final class SharedDataDialog extends BottomDialog {
    public static final int DEFAULT_ID = 0;

    /** Holds the request on screen, whose service names the analytics chapter. */
    public final AuthViewModel viewModel;

    public SharedDataDialog(Context context, AuthViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        setTitle(R.string.shared_data_title);
        ((TextView) binding.secondView).setText(R.string.shared_data_message);
        setButtonText(R.string.close);
        binding.firstView.setOnClickListener(new IntClickListener(9, this));
    }
}
