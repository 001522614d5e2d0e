/*
 * Handles a date input's change and click events for a DateFormController. It keeps the date
 * validator's reference date in step with the chosen date and refreshes the controller.
 */
package unnamed;

import fr.mivaro.idn.ui.components.input.DateInput;

import java.util.Date;

public final class DateInputListener implements DateInput.DateChangedListener, DateInput.DateClickListener {
    public final DateFormController presenter;

    @Override
    public final void onDateChanged(Date date) {
        // Only a DateValidator has its reference date updated; a null date leaves the previous one
        // in place.
        if (this.presenter.binding.dateInput.getValidator() instanceof DateValidator) {
            DateValidator validator = (DateValidator) this.presenter.binding.dateInput.getValidator();
            if (date != null) {
                DateUtil.consume(validator.referenceDate = DateUtil.normalize(date));
            }
        }

        // Runs on every change, including a null date or a validator of another type.
        this.presenter.refresh();
    }

    public DateInputListener(DateFormController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDateClick() {
        // Only checks that the listener is non-null, throwing NullPointerException if it is;
        // nothing else follows.
        this.presenter.listener.getClass();
    }
}
