/*
 * Wraps AlertDialog in a custom layout holding an optional icon, a title and a message, with
 * helpers to fill them and to add buttons by string resource id. The constructor stores the
 * activity and calls initView, which inflates the layout and binds the fields. Subclasses override
 * initView to supply another layout; because the constructor calls it, an override runs before the
 * subclass's own field initializers. Buttons either do nothing beyond the dialog's default
 * handling or run a fixed action from ButtonAction.
 */
package fr.mivaro.idn.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.Navigator;

public class CustomDialogV2 extends AlertDialog {
    
    public enum ButtonAction {
        CLOSE_APP
    }

    /**
     * Shared by every dialog for buttons that need no action of their own.
     */
    private static final OnClickListener emptyListener = new OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            
        }
    };

    @BindView(R.id.icon)
    ImageView iconView;

    @BindView(R.id.message)
    TextView messageView;

    @BindView(R.id.title)
    TextView titleView;

    Activity activity;

    public CustomDialogV2(Activity activity) {
        super(activity);

        this.activity = activity;
        
        initView();
    }

    /**
     * Writes into the bound title view from the custom layout instead of the AlertDialog's
     * built-in title area, so initView must have bound titleView first.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    protected void initView() {
        View layoutView = getLayoutInflater().inflate(R.layout.dialog, null);
        setView(layoutView);
        ButterKnife.bind(this, layoutView);
    }

    public void setDefaultButton(int which, int strId) {
        setButton(which, strId, emptyListener);
    }
    
    public void setButton(int which, int strId, OnClickListener listener) {
        super.setButton(which, getContext().getString(strId), listener);
    }

    /**
     * Only CLOSE_APP is handled. A new ButtonAction value needs its own case, or this throws
     * IllegalArgumentException, and a null action throws NullPointerException at the switch.
     */
    public void setButtonAction(int which, int strId, ButtonAction buttonAction) {
        switch (buttonAction) {
            case CLOSE_APP:
                setButton(which, strId, new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Navigator.closeApp(activity);
                    }
                });

                break;
            default:
                throw new IllegalArgumentException("Missing handler for action '" + buttonAction + "'");
        }
    }

    public void setIconResource(int resId) {
        // The icon is bound as optional, so it is null whenever the inflated layout has no view
        // with that id.
        if (iconView == null) {
            throw new IllegalStateException("This dialog can't display an icon");
        }

        iconView.setImageResource(resId);
        iconView.setVisibility(View.VISIBLE);
    }
    
    public void setMessageResource(int resId) {
        showMessage(getContext().getString(resId));
    }

    /**
     * Also makes the message visible, which matters when the layout starts with it hidden.
     */
    public void showMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

}
