/*
 * Bottom dialog that inflates a fixed layout holding a button, a message and a title, and binds
 * them into a TitleLayoutBinding. It cannot be cancelled by the user and closes when its button is
 * tapped. Optional dismiss and cancel listeners fire after the base dismissal.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.atinternet.tracker.R;

import fr.mivaro.idn.ui.components.BottomDialogTemplate;
import fr.mivaro.idn.ui.components.TitleTextView;

public class BottomDialog extends BaseBottomDialog {

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public OnCancelListener cancelListener;
    public OnDismissListener dismissListener;
    public final TitleLayoutBinding binding;

    public BottomDialog(Context context) {
        super(context);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(2131558561, null, false);
        // id is updated before each lookup, so if a view is absent the exception below names the
        // resource that was missing.
        int id = 2131361982;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361982);
        if (button != null) {
            id = 2131362429;
            TextView message = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362429);
            if (message != null) {
                id = R.id.title;
                TitleTextView title = (TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    BottomDialogTemplate root = (BottomDialogTemplate) view;
                    binding = new TitleLayoutBinding(root, button, message, title);
                    setContentView(root);
                    
                    // Back press and outside touches cannot close the dialog; the button or a
                    // dismiss call from code closes it.
                    setCancelable(false);
                    setCanceledOnTouchOutside(false);
                    button.setOnClickListener(view1 -> dismiss());
                    return;
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Relies on firstView being the Button bound in the constructor.
     */
    public final void setButtonText(int i) {
        Button button = (Button) binding.firstView;
        button.setText(i);
    }

    @Override
    public final void setTitle(int i) {
        binding.titleView.setText(i);
    }

    @Override
    public final void dismiss() {
        // The listener runs after the base dismiss, so the dialog is already dismissed when it is
        // notified.
        super.dismiss();
        OnDismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void dismissAndNotify() {
        // Calls dismiss first, so the dismiss listener fires before the cancel listener.
        dismiss();
        OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }
}
