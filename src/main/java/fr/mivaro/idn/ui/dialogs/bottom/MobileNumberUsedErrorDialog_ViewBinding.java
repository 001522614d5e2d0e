package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.ViewClickListener;
import unnamed.ViewUtils;

public class MobileNumberUsedErrorDialog_ViewBinding implements Unbinder {

    public MobileNumberUsedErrorDialog_ViewBinding(final MobileNumberUsedErrorDialog target, View view) {

        // The layout must contain a TextView with id number, or binding fails.
        target.number = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.number, "field 'number'"), R.id.number, "field 'number'", TextView.class);

        // The button is only wired for clicks and never stored in a field.
        View buttonView = ViewUtils.findRequiredView(view, R.id.button, "method 'onClickButton'");
        buttonView.setOnClickListener(
                new ViewClickListener() {
                    @Override
                    public void onViewClicked(View view) {
                        target.onClickButton();
                    }
                });

    }
}
