package fr.mivaro.idn.ui.dialogs.centered;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BaseCenteredDialog extends AlertDialog {

    @BindView
    public ImageView iconView;

    @BindView
    public TextView titleView;

    @BindView
    public TextView messageView;

    public BaseCenteredDialog(Activity context) {
        super(context, 0);
        // The layout is inflated with no parent and becomes the alert's custom view.
        final View view = getLayoutInflater().inflate(2131558515, null);
        // Use the inflated layout as the dialog's custom view, without extra spacing
        this.mAlert.mView = view;
        // A layout id of 0 makes the alert use mView instead of inflating a resource. With spacing
        // unspecified, no extra padding is added around it.
        this.mAlert.mViewLayoutResId = 0;
        this.mAlert.mViewSpacingSpecified = false;
        ButterKnife.bind(this, view);
    }

    /**
     * Overridden so the title goes to the custom title view instead of the default alert title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

}
