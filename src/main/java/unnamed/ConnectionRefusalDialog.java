/*
 * A bottom dialog shown when a connection is refused. It inflates its layout and makes sure that
 * the retry button, the text view, the contact button and the title are present. It then records
 * an analytics view tagged with a QR-code or services origin and wires the two buttons.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.atinternet.tracker.R;

import fr.mivaro.idn.ui.components.BottomDialogTemplate;
import fr.mivaro.idn.ui.components.TitleTextView;

public final class ConnectionRefusalDialog extends BaseBottomDialog {
  public final BooleanEvent2 model;

  public ConnectionRefusalDialog(Context context, String sessionId, boolean isQrCode) {
    super(context);
    View view = getLayoutInflater().inflate(2131558526, null, false);
    // Every required child view must be present, otherwise the missing id is reported.
    int missingId = 2131361982;
    View retryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361982);
    if (retryButton != null) {
      missingId = 2131362429;
      if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362429) != null) {
        missingId = 2131362743;
        View contactButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362743);
        if (contactButton != null) {
          missingId = R.id.title;
          if ((TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title) != null) {
            setContentView((BottomDialogTemplate) view);

            model = new BooleanEvent2(sessionId, isQrCode);
            // The origin differs only by "qr_code" versus "services"; a null sessionId is sent as
            // an empty string.
            if (isQrCode) {
              AnalyticsTracker.trackViewWithOrigin("Refus_connexion", "authent", "qr_code", sessionId == null ? "" : sessionId, AnalyticsTracker.Provenance.AUTH);
            } else {
              AnalyticsTracker.trackViewWithOrigin("Refus_connexion", "authent", "services", sessionId == null ? "" : sessionId, AnalyticsTracker.Provenance.AUTH);
            }

            retryButton.setOnClickListener(new ClickHandler3(11, this));
            contactButton.setOnClickListener(new ContactClickListener(6, this));
            // Only the retry button gets the custom accessibility delegate.
            androidx.core.view.ViewCompat.setAccessibilityDelegate(retryButton, new ButtonAccessibilityDelegate(context));
            return;
          }
        }
      }
    }
    // missingId is set before each lookup, so it names the first required view that was not found.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
