package fr.mivaro.idn.ui.dialogs.centered;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Cancel maps to btn_cancel and OK maps to btn_select. Each view is both a field and a click
 * target.
 */
public class SpinnerDatePickerDialogFragment_ViewBinding implements Unbinder {
    public SpinnerDatePickerDialogFragment_ViewBinding(final SpinnerDatePickerDialogFragment dialogFragment, View view) {
        dialogFragment.datePicker = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.date_picker, "field 'datePicker'"), R.id.date_picker, "field 'datePicker'", DatePicker.class);
        View cancelView = ViewBindingUtils.findRequiredView(view, R.id.btn_cancel, "field 'btnCancel' and method 'onClickCancelButton'");
        dialogFragment.btnCancel = ViewBindingUtils.castView(cancelView, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        cancelView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                dialogFragment.onClickCancelButton();
            }
        });
        View okView = ViewBindingUtils.findRequiredView(view, R.id.btn_select, "field 'btnOk' and method 'onClickOkButton'");
        dialogFragment.btnOk = ViewBindingUtils.castView(okView, R.id.btn_select, "field 'btnOk'", TextView.class);
        okView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                dialogFragment.onClickOkButton();
            }
        });
    }
}
