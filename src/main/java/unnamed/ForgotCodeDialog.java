/*
 * Bottom dialog that offers a forgot-code button and a sent-by-post button. The constructor
 * inflates the layout and requires both buttons. It logs an analytics view whose chapter reflects
 * the auth method and whose id comes from the context, then wires each button to a click listener
 * built from a number and this dialog. If either button is absent, it throws NullPointerException
 * naming the missing resource.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.BottomDialogTemplate;

public final class ForgotCodeDialog extends BaseBottomDialog {
   public final CodeVerifier codeHelper;
   public final ForgotCodeListener listener;

   public ForgotCodeDialog(Context activity, ForgotCodeDialog.ForgotCodeListener listener, AuthType authMethod, AuthContext context) {
      super(activity);

      View root = this.getLayoutInflater().inflate(R.layout.dialog_forgot_code, null, false);
      // Records which id is being looked up, so the error names the view that was actually
      // missing.
      int missingId = 2131361941;
      Button forgotButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131361941);
      if(forgotButton != null) {
         missingId = 2131361946;
         Button sentByPostButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
         if(sentByPostButton != null) {
            // Assumes the inflated root is a BottomDialogTemplate; any other root type throws
            // ClassCastException.
            BottomDialogTemplate content = (BottomDialogTemplate)root;
            this.setContentView(content);
            this.listener = listener;
            this.codeHelper = new CodeVerifier(authMethod, context);
            String id;
            // A null context and a null context id both end up as an empty id in the analytics
            // call.
            if(context != null) {
               id = context.id != null ? context.id.toString() : null;
            } else {
               id = null;
            }

            String title;
            // A null method maps to an empty chapter, QR_CODE to qr_code, and any other method to
            // services.
            if(authMethod == null) {
               title = "";
               if(id == null) {
                  id = "";
               }

               AnalyticsTracker.trackViewWithChapters("popin_code_oublie", "authent", title, id);
            } else if(authMethod == AuthType.QR_CODE) {
               title = "qr_code";
               if(id == null) {
                  id = "";
               }

               AnalyticsTracker.trackViewWithChapters("popin_code_oublie", "authent", title, id);
            } else {
               title = "services";
               if(id == null) {
                  id = "";
               }

               AnalyticsTracker.trackViewWithChapters("popin_code_oublie", "authent", title, id);
            }

            forgotButton.setOnClickListener(new IntClickListener(6, this));
            sentByPostButton.setOnClickListener(new IndexClickListener(8, this));
            return;
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   public interface ForgotCodeListener {
      void onAction();
   }
}
