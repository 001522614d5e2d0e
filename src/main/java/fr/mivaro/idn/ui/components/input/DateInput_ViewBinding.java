/*
 * Binds DateInput's calendar button, date field, hint and label. The button and the date field
 * each get a debounced click handler. Two colours are read from the context once, when the binding
 * is created. unbind clears all of these fields, and calling it a second time throws.
 */
package fr.mivaro.idn.ui.components.input;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DateInput_ViewBinding implements Unbinder {

    /**
     * Kept so unbind can clear the target's fields. Null means the bindings have already been
     * cleared.
     */
    private DateInput target;

    public DateInput_ViewBinding(final DateInput target, View source) {
        this.target = target;
        // Colours are read through the source view's context, so they use its theme.
        final Context context = source.getContext();

        // The description names both the field and the method. It appears in the exception message
        // if the view is missing.
        View ibCalendarView = Utils.findRequiredView(source, R.id.ibCalendar, "field 'ibCalendar' and method 'onIbCalendarClick'");
        target.ibCalendar = Utils.castView(
                ibCalendarView,
                R.id.ibCalendar,
                "field 'ibCalendar'",
                ImageButton.class
        );
        // Calls the target's click handler while guarding against quick repeated taps.
        ibCalendarView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View doClick) {
                target.onIbCalendarClick();
            }
        });

        View titvDateView = Utils.findRequiredView(source, R.id.titvDate, "field 'titvDate' and method 'onTitvDateClick'");
        // The date field must be a TextInputTextView, otherwise castView throws.
        target.titvDate = Utils.castView(
                titvDateView,
                R.id.titvDate,
                "field 'titvDate'",
                TextInputTextView.class
        );
        titvDateView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View doClick) {
                target.onTitvDateClick();
            }
        });

        target.hintView = Utils.castView(Utils.findRequiredView(source, R.id.hintView, "field 'hintView'"), R.id.hintView, "field 'hintView'", TextView.class);
        target.labelView = Utils.castView(Utils.findRequiredView(source, R.id.labelView, "field 'labelView'"), R.id.labelView, "field 'labelView'", TextView.class);

        // Read only once, so a later change of theme or configuration does not update these
        // colours.
        target.errorColor = context.getColor(2131099941);
        target.slashColor = context.getColor(2131099910);
    }

    @Override
    public void unbind() {
        DateInput target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ibCalendar = null;
        target.titvDate = null;
        target.hintView = null;
        target.labelView = null;
        target.errorColor = null;
        target.slashColor = null;
    }
}
