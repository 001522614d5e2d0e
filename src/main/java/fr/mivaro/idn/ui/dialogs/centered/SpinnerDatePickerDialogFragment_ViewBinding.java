/*
 * Binds the date picker fragment's picker and two buttons, routes button clicks to its cancel and
 * OK handlers, and clears the fields on unbind.
 */
package fr.mivaro.idn.ui.dialogs.centered;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpinnerDatePickerDialogFragment_ViewBinding implements Unbinder {
    private SpinnerDatePickerDialogFragment target;

    public SpinnerDatePickerDialogFragment_ViewBinding(final SpinnerDatePickerDialogFragment dialogFragment, View view) {
        this.target = dialogFragment;
        // A required lookup plus cast: a missing id or a view of the wrong type throws while
        // binding.
        dialogFragment.datePicker = Utils.castView(Utils.findRequiredView(view, R.id.date_picker, "field 'datePicker'"), R.id.date_picker, "field 'datePicker'", DatePicker.class);
        // One lookup serves both the field and its listener. The description names both, so a
        // missing id reports each binding that depended on it.
        View cancelView = Utils.findRequiredView(view, R.id.btn_cancel, "field 'btnCancel' and method 'onClickCancelButton'");
        dialogFragment.btnCancel = Utils.castView(cancelView, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialogFragment.onClickCancelButton();
            }
        });
        View okView = Utils.findRequiredView(view, R.id.btn_select, "field 'btnOk' and method 'onClickOkButton'");
        dialogFragment.btnOk = Utils.castView(okView, R.id.btn_select, "field 'btnOk'", TextView.class);
        // Debouncing drops repeat taps that arrive before the first is dispatched, which keeps a
        // quick double tap from calling the listener twice.
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialogFragment.onClickOkButton();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulls the three fields but leaves the click listeners on the views. A second call throws
        // because target is already null.
        SpinnerDatePickerDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.datePicker = null;
        target.btnCancel = null;
        target.btnOk = null;
    }
}
