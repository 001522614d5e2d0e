package fr.mivaro.idn.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import fr.mivaro.idn.main.AppSession;
import fr.mivaro.idn.ui.dialog.DialogFactory;

/**
 * A line A screen of the signed-in user: it holds the session and shows one dialog at a time
 * (a new one, or the loading one, replaces the dialog on screen).
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected AppSession session;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = AppSession.getInstance();
    }

    /** Shows the dialog in place of the one on screen, unless the screen is closing. */
    public void displayDialog(Dialog dialog) {
        if (!DialogFactory.isActivityValid(this)) {
            return;
        }
        dismissDialog();
        this.dialog = dialog;
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public void displayDialogFragment(DialogFragment fragment, String tag) {
        if (DialogFactory.isActivityValid(this)) {
            fragment.show(getFragmentManager(), tag);
        }
    }

    /** Shows the loading dialog until another dialog replaces it or the screen closes. */
    public void showLoading() {
        displayDialog(DialogFactory.createProgressDialog(this));
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
