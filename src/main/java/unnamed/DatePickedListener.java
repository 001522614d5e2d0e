package unnamed;

import java.util.Date;

import fr.mivaro.idn.ui.components.input.DateInput;

/**
 * Date-picked dispatcher: kind selects what a picked date does to the target.
 */
public final class DatePickedListener implements DatePickerFragment.OnDatePickedListener {
    public final int kind;
    public final Object target;

    public DatePickedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDatePicked(Date date) {
        switch (kind) {
            case 11:
                {
                    // The picked date is shown, then checked at once by the input's validator.
                    DateInput input = (DateInput) target;
                    input.setDate(date);
                    input.refreshValidation();
                    return;
                }
            default:
                return;
        }
    }
}
