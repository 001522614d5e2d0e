package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker dialog opening on ARG_INITIAL_DATE; the picked day goes to onDatePickedListener.
 */
public final class DatePickerFragment extends DialogFragment {
    public OnDatePickedListener onDatePickedListener;

    public interface OnDatePickedListener {
        void onDatePicked(Date date);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime((Date) requireArguments().getSerializable("ARG_INITIAL_DATE"));
        return new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            if (onDatePickedListener != null) {
                onDatePickedListener.onDatePicked(ErrorFactory.calendarOf(year, month, day).getTime());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
