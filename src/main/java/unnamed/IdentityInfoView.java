/*
 * Builds one of two inflated layouts inside a styleable view, chosen by the variant given at
 * construction, and keeps a binding to the children it needs. applyStyle inflates the layout and
 * checks the required children in a fixed order. It throws a NullPointerException naming the first
 * child it finds absent. The binding is created and the root attached only when every check
 * passes. Variant 0 gives an IdentityBinding over a ConstraintLayout root, and any other value
 * gives a MessageBinding over a ScrollView root.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.atinternet.tracker.R;

import fr.mivaro.idn.ui.components.HintWarning;
import fr.mivaro.idn.ui.components.IdentitySummaryBody;
import fr.mivaro.idn.ui.components.Message;
import fr.mivaro.idn.ui.components.TitleTextView;
import fr.mivaro.idn.ui.components.UnderlinedMessage;

public final class IdentityInfoView extends StyleableView {

  public final int variant;

  /**
   * Stays null until applyStyle succeeds, and its runtime type depends on variant.
   */
  public Object binding;

  public IdentityInfoView(Context context, int variant) {
    super(context, null);
    this.variant = variant;
  }

  @Override
  public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
    switch (variant) {

      case 0:
        {
          // Inflated with attachToRoot false, so the root can be cast and wrapped in the binding
          // before addView attaches it.
          View view = LayoutInflater.from(context).inflate(2131558687, this, false);
          // Set before each lookup, so on failure it holds the ID that was just found absent. If
          // the first button exists but the second does not, the message names the second ID.
          int missingId = 2131362054;
          Button firstButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362054);
          if (firstButton != null) {
            missingId = 2131362152;
            Button secondButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362152);
            if (secondButton != null) {
              missingId = 2131362296;
              // Some children are only checked for presence and are not kept in the binding.
              if ((HintWarning) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362296) != null) {
                missingId = 2131362605;
                IdentitySummaryBody body =
                    (IdentitySummaryBody) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362605);
                if (body != null) {
                  missingId = R.id.title;
                  if ((TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title) != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    binding = new IdentityBinding(layout, firstButton, secondButton, body);
                    addView(layout);
                    return;
                  }
                }
              }
            }
          }
          // getResourceName turns the numeric ID into its full resource name for the message.
          String message =
              "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
          throw new NullPointerException(message);
        }

      // Covers every variant other than 0.
      default:
        {
          View view = LayoutInflater.from(context).inflate(2131558694, this, false);
          int missingId = 2131361960;
          Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361960);
          if (button != null) {
            missingId = 2131362040;
            // This checks a nested child; the root itself is a ScrollView, cast below.
            if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362040) != null) {
              missingId = 2131362279;
              UnderlinedMessage underlinedMessage =
                  (UnderlinedMessage) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362279);
              if (underlinedMessage != null) {
                missingId = 2131362353;
                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362353) != null) {
                  missingId = 2131362445;
                  Message messageView = (Message) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362445);
                  if (messageView != null) {
                    missingId = 2131362843;
                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362843) != null) {
                      ScrollView scrollView = (ScrollView) view;
                      binding = new MessageBinding(scrollView, button, underlinedMessage, messageView);
                      addView(scrollView);
                      return;
                    }
                  }
                }
              }
            }
          }
          String message =
              "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
          throw new NullPointerException(message);
        }

    }
  }
}
