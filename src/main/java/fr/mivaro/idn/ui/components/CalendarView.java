/*
 * Wraps a MaterialCalendarView and adds three decorators to it. One strikes out and disables days
 * missing from the list passed to setAvailableDates, one enlarges the selected day with a
 * selection drawable, and one marks today. setAvailableDates limits the range to the list's first
 * and last entries, shares one day list with two decorators and asks the calendar to redecorate.
 * Selections reach the listener set through setOnDateChangedListener via SelectedDecorator, which
 * registers itself as the calendar's date listener. setAvailableDates and getSelectedDate read
 * fields that applyStyle sets.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.CalendarWeekDayFormatter;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.CalendarLayoutBinding;
import unnamed.StyleableBase;

public class CalendarView extends StyleableBase {

    /**
     * Read at each selection by the callback that SelectedDecorator installs; while it is null,
     * selections are not forwarded.
     */
    public OnDateSelectedListener dateChangedListener;
    public TodayDecorator todayDecorator;

    public UnavailableDecorator unavailableDecorator;

    public CalendarLayoutBinding binding;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[] getStyleableId() {
        // No styleable attributes, consistent with the empty readAttributes.
        return new int[]{};
    }

    @Override
    public final void readAttributes(TypedArray attrs) {
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {

        View view = LayoutInflater.from(context).inflate(2131558444, this, false);

        int i = 2131362406;

        MaterialCalendarView calendarView = (MaterialCalendarView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362406);

        if (calendarView != null) {

            this.binding = new CalendarLayoutBinding(
                    (LinearLayout) view,
                    calendarView
            );

            addView(view);

            super.applyStyle(context, attrs, 0);

            UnavailableDecorator unavailableDecorator = new UnavailableDecorator();
            this.unavailableDecorator = unavailableDecorator;

            MaterialCalendarView materialCalendar = binding.calendar;

            // Later decorators are applied after earlier ones.
            materialCalendar.addDecorator(unavailableDecorator);

            // Passing this view lets the callback look up dateChangedListener at selection time,
            // so a listener set after applyStyle is still reached.
            SelectedDecorator selectedDecorator =
                    new SelectedDecorator(getResources(), binding.calendar, this);
            materialCalendar.addDecorator(selectedDecorator);

            // today is captured once, when the decorator is built.
            TodayDecorator todayDecorator = new TodayDecorator(getResources());
            this.todayDecorator = todayDecorator;
            materialCalendar.addDecorator(todayDecorator);

            // Month titles use French month names whatever the device locale is.
            binding.calendar.setTitleFormatter(new DateFormatTitleFormatter(new SimpleDateFormat("MMMM yyyy", Locale.FRANCE)));

            binding.calendar.setWeekDayFormatter(new CalendarWeekDayFormatter());

            binding.calendar.setContentDescriptionArrowFuture(getResources().getString(2131886136));
            binding.calendar.setContentDescriptionArrowPast(getResources().getString(2131886137));

        } else {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public CalendarDay getSelectedDate() {
        return binding.calendar.getSelectedDate();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.dateChangedListener = listener;
    }

    public void setAvailableDates(List<Calendar> availableDates) {

        // The list is taken as sorted, since only its first and last entries become the bounds. An
        // empty list keeps the old bounds but empties the day lists below, so every day is struck
        // out and disabled.
        if (!availableDates.isEmpty()) {
            CalendarDay firstAvailableDay = toCalendarDay(availableDates.get(0));
            CalendarDay lastAvailableDay = toCalendarDay(availableDates.get(availableDates.size() - 1));


            binding.calendar.state().edit()
                    .setMinimumDate(firstAvailableDay)
                    .setMaximumDate(lastAvailableDay)
                    .commit();
        }

        // Holds every passed day after conversion; this same list object is handed to both
        // decorators.
        ArrayList<CalendarDay> unavailableDates = new ArrayList<>();

        for (Calendar date : availableDates) {
            unavailableDates.add(toCalendarDay(date));
        }

        unavailableDecorator.dates = unavailableDates;
        todayDecorator.unavailableDates = unavailableDates;

        // Decorators are re-evaluated only on request, so the new lists take effect here.
        binding.calendar.invalidateDecorators();
    }

    /**
     * The calendar library counts months from 0, as Calendar does.
     */
    public static CalendarDay toCalendarDay(Calendar calendar) {
        return CalendarDay.from(calendar);
    }

    /**
     * Decorates each day that is not in dates.
     */
    public static final class UnavailableDecorator implements DayViewDecorator {

        public List<CalendarDay> dates = new ArrayList<>();

        @Override
        public final boolean shouldDecorate(CalendarDay day) {

            // Becomes true when day equals an entry of dates, and the negation is returned. For
            // example, if dates holds only the 3rd, the 3rd gives false and is left alone, while
            // the 4th gives true and is struck out.
            boolean isAvailable = false;

            for (CalendarDay unavailableDay : dates) {
                if (unavailableDay.equals(day)) {
                    isAvailable = true;
                    break;
                }
            }

            return !isAvailable;
        }

        @Override
        public final void decorate(DayViewFacade view) {
            // Disabled days cannot be selected; the strikethrough marks them as such.
            view.setDaysDisabled(true);
            view.addSpan(new StrikethroughSpan());
        }
    }

    public static final class SelectedDecorator implements DayViewDecorator {

        public final Resources resources;
        public final MaterialCalendarView calendarView;

        public SelectedDecorator(Resources resources, MaterialCalendarView calendarView, CalendarView owner) {

            this.calendarView = calendarView;
            this.resources = resources;

            // A new selection redraws the decorations, then reaches the owner's listener.
            calendarView.setOnDateChangedListener((widget, date, selected) -> {
                // Redraws first, so SelectedDecorator re-checks the new selection before the
                // owner's listener runs.
                widget.invalidateDecorators();
                if (owner.dateChangedListener != null) {
                    owner.dateChangedListener.onDateSelected(widget, date, selected);
                }
            });
        }

        /**
         * The selected day's label is drawn at 1.23 times its normal size.
         */
        private static final float SELECTED_SIZE_MULTIPLIER = 1.23f;

        @Override
        public final boolean shouldDecorate(CalendarDay day) {
            // Matches no day while nothing is selected.
            return day.equals(calendarView.getSelectedDate());
        }

        @Override
        public final void decorate(DayViewFacade view) {
            Drawable drawable = resources.getDrawable(2131230890);
            if (drawable == null) {
                throw new IllegalArgumentException("Cannot be null");
            }

            view.setSelectionDrawable(drawable);
            view.addSpan(new RelativeSizeSpan(SELECTED_SIZE_MULTIPLIER));
        }
    }

    public static final class TodayDecorator implements DayViewDecorator {

        public final Resources resources;
        public final CalendarDay today;
        /**
         * After setAvailableDates this is the same list object as UnavailableDecorator.dates; it
         * is empty until then.
         */
        public List<CalendarDay> unavailableDates = new ArrayList<>();

        public TodayDecorator(Resources resources) {

            this.today = CalendarDay.today();
            this.resources = resources;
        }

        @Override
        public final boolean shouldDecorate(CalendarDay day) {
            return day.equals(today);
        }

        @Override
        public final void decorate(DayViewFacade view) {
            Drawable drawable = resources.getDrawable(2131230862);
            if (drawable == null) {
                throw new IllegalArgumentException("Cannot be null");
            }

            view.setSelectionDrawable(drawable);
            // Today is disabled when it is absent from the list, so it still shows its drawable
            // but cannot be picked.
            view.setDaysDisabled(!unavailableDates.contains(today));
        }
    }
}
