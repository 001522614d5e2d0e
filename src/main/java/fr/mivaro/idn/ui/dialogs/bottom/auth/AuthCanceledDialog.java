/*
 * Bottom dialog that sets its content and binds its views at construction; its one bound button
 * only dismisses it.
 */
package fr.mivaro.idn.ui.dialogs.bottom.auth;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.BaseBottomDialog;

public class AuthCanceledDialog extends BaseBottomDialog {

    public AuthCanceledDialog(Context context) {
        super(context);
        setContentView(2131558517);
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @OnClick
    public void onButtonClicked() {
        dismiss();
    }
}
