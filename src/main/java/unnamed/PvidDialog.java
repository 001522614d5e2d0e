package unnamed;

import android.content.Context;
import android.view.View;

import fr.mivaro.idn.R;

/**
 * Explains the online identity verification before it starts: "start" goes on with the PVID mode
 * (ClickDispatcher 9), "cancel" only closes (IndexClickListener 11).
 */
public class PvidDialog extends BaseBottomDialog {
    public final VerificationPresenter tracker = new VerificationPresenter();
    /** Carries the mode selection screen the choice goes back to. */
    public final Listener listener;

    public PvidDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        View view = getLayoutInflater().inflate(R.layout.dialog_pvid, null, false);
        view.findViewById(R.id.pvid_start_button).setOnClickListener(new ClickDispatcher(9, this));
        view.findViewById(R.id.pvid_cancel_button).setOnClickListener(new IndexClickListener(11, this));
        setContentView(view);
    }

    public interface Listener {
    }
}
