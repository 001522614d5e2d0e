package unnamed;

import android.content.Context;
import android.widget.TextView;

import fr.mivaro.idn.R;

/**
 * Help of the identity information form telling where the document's number and dates are found.
 * Its button closes it; the sign-up's verification mode names the analytics provenance.
 */
public final class DocumentLocationSheet extends BottomDialog {
    public final SignupFlowState state;

    public DocumentLocationSheet(Context context, SignupFlowState state) {
        super(context);
        this.state = state;
        setTitle(R.string.document_location_title);
        ((TextView) binding.secondView).setText(R.string.document_location_message);
        setButtonText(R.string.document_location_button);
        binding.firstView.setOnClickListener(new ClickHandler2(23, this));
    }
}
