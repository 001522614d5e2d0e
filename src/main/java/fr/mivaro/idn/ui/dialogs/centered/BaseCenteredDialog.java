/*
 * Provides an alert dialog whose body is a custom inflated layout, with its icon, title and
 * message views bound to fields.
 */
package fr.mivaro.idn.ui.dialogs.centered;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BaseCenteredDialog extends AlertDialog {

    @BindView(fr.mivaro.idn.R.id.icon)
    public ImageView iconView;

    @BindView(fr.mivaro.idn.R.id.title)
    public TextView titleView;

    @BindView(fr.mivaro.idn.R.id.message)
    public TextView messageView;

    public BaseCenteredDialog(Activity context) {
        super(context, 0);
        final View view = getLayoutInflater().inflate(2131558515, null);
        // Use the inflated layout as the dialog's custom view, without extra spacing
        setView(view);
        // Binding runs on the same view passed to setView, so the fields point at the views the
        // dialog actually shows.
        ButterKnife.bind(this, view);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the custom title view and does not call super, so the alert dialog's built-in
        // title area stays unset.
        titleView.setText(title);
    }

}
