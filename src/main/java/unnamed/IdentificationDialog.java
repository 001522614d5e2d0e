/*
 * Bottom dialog whose constructor inflates a layout, checks that its button and title views exist,
 * stores the identifier and QR-code flag in a DialogData, and wires the button. show then logs an
 * analytics view whose chapter depends on that flag. A missing view ends in a NullPointerException
 * that names it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.atinternet.tracker.R;

import fr.mivaro.idn.ui.components.BottomDialogTemplate;
import fr.mivaro.idn.ui.components.TitleTextView;

public final class IdentificationDialog extends BaseBottomDialog {

    public final DialogData presenter;

    public IdentificationDialog(final Context context, final String identifier, final boolean qrCode) {
        super(context);

        final View view = this.getLayoutInflater().inflate(2131558523, null, false);
        // missingId is set before each lookup, so at the exception it names the first required
        // view not found: the button's id, or the title's id if only the title is absent.
        int missingId = 2131361982;
        final Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361982);
        if (button != null) {
            missingId = R.id.title;
            if ((TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title) != null) {
                this.setContentView((BottomDialogTemplate) view);
                this.presenter = new DialogData(qrCode, identifier);
                button.setOnClickListener(new ClickHandler3(10, this));
                // Returning here skips the exception below; any failed lookup falls through to it.
                return;
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void show() {
        super.show();

        // Read after super.show, so tracking happens only once the dialog has been asked to show.
        final DialogData data = this.presenter;
        final boolean qrCode = data.qrCode;
        String identifier = data.identifier;
        // A null identifier is sent to analytics as an empty string.
        if (identifier == null) {
            identifier = "";
        }
        // A true flag sends the chapter qr_code, a false one services; the screen name and AUTH
        // provenance are the same in both cases.
        if (qrCode) {
            AnalyticsTracker.trackViewWithOrigin("Connexion_annulee", "authent", "qr_code", identifier, AnalyticsTracker.Provenance.AUTH);
        } else {
            AnalyticsTracker.trackViewWithOrigin("Connexion_annulee", "authent", "services", identifier, AnalyticsTracker.Provenance.AUTH);
        }
    }
}
