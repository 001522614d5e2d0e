/*
 * Shows a spinner-style date picker in a dialog fragment, preset from an optional date argument.
 * OK hands the picked date to a serializable listener taken from the arguments and then dismisses.
 * Cancel only dismisses.
 */
package fr.mivaro.idn.ui.dialogs.centered;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import unnamed.BaseDialogFragment;
import unnamed.DateUtils;

public class SpinnerDatePickerDialogFragment extends BaseDialogFragment {
    public DateSetListener listener;

    @BindView(R.id.date_picker)
    public DatePicker datePicker;

    @BindView(R.id.btn_cancel)
    public TextView btnCancel;

    @BindView(R.id.btn_select)
    public TextView btnOk;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        final View view = inflater.inflate(2131558552, container, false);
        ButterKnife.bind(this, view);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background leaves only the layout's own drawing visible instead
            // of the default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        Date defaultDate = null;
        final Bundle args = getArguments();
        if (args != null) {
            Serializable serializable = args.getSerializable("ARG_INITIAL_DATE");
            if (serializable != null) {
                defaultDate = (Date) serializable;
            }
        }

        final Calendar calendar = DateUtils.calendarOf(defaultDate);
        // Calendar months are zero-based like DatePicker's, so the values pass straight through.
        // No change listener is set because the result is read on OK.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        // Blocking descendant focus keeps the spinners' text fields from taking focus and opening
        // the soft keyboard.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        final Bundle args2 = getArguments();
        DateSetListener dateSetListener = null;
        if (args2 != null) {
            Serializable serializable2 = args2.getSerializable("ARG_LISTENER");
            if (serializable2 != null) {
                // The listener travels in the arguments as a Serializable, so it comes back with
                // the fragment. A stored value of another type throws ClassCastException here.
                dateSetListener = (DateSetListener) serializable2;
            }
        }
        listener = dateSetListener;
        return view;
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancelButton() {
        dismiss();
    }

    @OnClick(R.id.btn_select)
    public void onClickOkButton() {
        // Rebuilds a Date from the picker's fields. A picker showing March reports month 2, which
        // matches the zero-based month that createCalendar receives alongside year and day.
        listener.onDateSet(DateUtils.createCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()).getTime());
        dismiss();
    }

    /**
     * Extends Serializable so it can go in the argument Bundle. An implementation, and everything
     * it captures, must be serializable for the fragment's state to be saved.
     */
    public interface DateSetListener extends Serializable {
        void onDateSet(Date date);
    }
}
