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

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import unnamed.BundleFactory;
import unnamed.CalendarDay;
import unnamed.CalendarLayoutBinding;
import unnamed.DateChangedListener;
import unnamed.Dates;
import unnamed.DayDecorator;
import unnamed.DayFacade;
import unnamed.DayPagerAdapter;
import unnamed.LreCallback;
import unnamed.MonthTitleFormatter;
import unnamed.SelectionListener;
import unnamed.ShortWeekDayFormatter;
import unnamed.StyleableBase;
import unnamed.ViewBinder;

/**
 * A wrapper around MaterialCalendarView. Days that are not in the available list are struck
 * through and disabled, the selected day is enlarged, and today is highlighted.
 */
public class CalendarView extends StyleableBase {

    public DateChangedListener dateChangedListener;
    public TodayDecorator todayDecorator;

    public UnavailableDecorator unavailableDecorator;

    public CalendarLayoutBinding binding;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[] getStyleableId() {
        return new int[]{};
    }

    @Override
    public final void readAttributes(TypedArray attrs) {
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {

        View view = LayoutInflater.from(context).inflate(2131558444, this, false);

        int i = 2131362406;

        MaterialCalendarView calendarView = (MaterialCalendarView) ViewBinder.findChildViewById(view, 2131362406);

        if (calendarView != null) {

            this.binding = new CalendarLayoutBinding(
                    (LinearLayout) view,
                    calendarView
            );

            addView(view);

            // Called before the decorators are installed; getStyleableId is empty, so no
            // attributes are read.
            super.applyStyle(context, attrs, 0);

            UnavailableDecorator unavailableDecorator = new UnavailableDecorator();
            this.unavailableDecorator = unavailableDecorator;

            MaterialCalendarView materialCalendar = ((MaterialCalendarView) binding.calendar);

            // Decorators are added to the calendar's own list, and the list is pushed back and
            // invalidated after each addition. Later decorators are applied after earlier ones.
            ArrayList<DayDecorator> decorators = materialCalendar.F;
            decorators.add(unavailableDecorator);

            DayPagerAdapter decoratorManager = materialCalendar.A;
            decoratorManager.decorators = decorators;
            decoratorManager.invalidateDecorators();


            SelectedDecorator selectedDecorator =
                    new SelectedDecorator(getResources(), (MaterialCalendarView) binding.calendar, new LreCallback(4, this));
            decorators.add(selectedDecorator);

            decoratorManager.decorators = decorators;
            decoratorManager.invalidateDecorators();


            TodayDecorator todayDecorator = new TodayDecorator(getResources());
            this.todayDecorator = todayDecorator;

            decorators.add(todayDecorator);

            decoratorManager.decorators = decorators;
            decoratorManager.invalidateDecorators();


            ((MaterialCalendarView) binding.calendar).setTitleFormatter(new MonthTitleFormatter());

            ((MaterialCalendarView) binding.calendar).setWeekDayFormatter(new ShortWeekDayFormatter());

            ((MaterialCalendarView) binding.calendar).setDayFormatterContentDescription(new BundleFactory(12));

            ((MaterialCalendarView) binding.calendar).setContentDescriptionArrowFuture(getResources().getString(2131886136));
            ((MaterialCalendarView) binding.calendar).setContentDescriptionArrowPast(getResources().getString(2131886137));

        } else {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public CalendarDay getSelectedDate() {
        return ((MaterialCalendarView) binding.calendar).getSelectedDate();
    }

    public void setOnDateChangedListener(DateChangedListener listener) {
        this.dateChangedListener = listener;
    }

    /**
     * Assumes the list is sorted, because the first and last entries bound the navigable range. An
     * empty list leaves the range unchanged but marks every day as unavailable.
     */
    public void setAvailableDates(List<Calendar> availableDates) {

        if (!availableDates.isEmpty()) {
            CalendarDay firstAvailableDay = toCalendarDay(availableDates.get(0));
            CalendarDay lastAvailableDay = toCalendarDay(availableDates.get(availableDates.size() - 1));


            MaterialCalendarView.g calendarPagerViewAdapter = ((MaterialCalendarView) binding.calendar).R;

            MaterialCalendarView.h rangeDialog = ((MaterialCalendarView) binding.calendar).new h(calendarPagerViewAdapter);
            rangeDialog.d_3 = firstAvailableDay;
            rangeDialog.e = lastAvailableDay;

            rangeDialog.a();
        }

        // In spite of its name, this list holds the available days; the decorators treat its
        // members as selectable.
        ArrayList<CalendarDay> unavailableDates = new ArrayList<>();

        for (Calendar date : availableDates) {
            unavailableDates.add(toCalendarDay(date));
        }

        unavailableDecorator.dates = unavailableDates;
        todayDecorator.unavailableDates = unavailableDates;

        ((MaterialCalendarView) binding.calendar).A.invalidateDecorators();
    }

    /**
     * Calendar months are 0-based, so one is added; March (2) becomes month 3.
     */
    public static CalendarDay toCalendarDay(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        return new CalendarDay(year, month, day);
    }

    /**
     * Decorates every day that is not in dates, marking it disabled and struck through.
     */
    public static final class UnavailableDecorator implements DayDecorator {

        public List<CalendarDay> dates = new ArrayList<>();

        @Override
        public final boolean shouldDecorate(CalendarDay day) {

            // This flag is true when the day is found in the available list. The method returns
            // its negation.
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
        public final void decorate(DayFacade view) {
            view.daysDisabled = true;
            view.decorated = true;

            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();

            LinkedList<DayFacade.SpanEntry> spans = view.spans;
            if (spans != null) {
                spans.add(new DayFacade.SpanEntry(strikethroughSpan));

                view.decorated = true;
            }
        }
    }

    /**
     * Its constructor also registers the calendar's date-change listener, so only one instance
     * should be created per calendar.
     */
    public static final class SelectedDecorator implements DayDecorator {

        public final Resources resources;
        public final MaterialCalendarView calendarView;

        public SelectedDecorator(Resources resources, MaterialCalendarView calendarView, LreCallback listener) {

            this.calendarView = calendarView;
            this.resources = resources;

            calendarView.setOnDateChangedListener(new SelectionListener(4, calendarView, listener));
        }

        /**
         * The selected day's label is drawn 23% larger.
         */
        private static final float SELECTED_SIZE_MULTIPLIER = 1.23f;

        @Override
        public final boolean shouldDecorate(CalendarDay day) {
            return day.equals(calendarView.getSelectedDate());
        }

        @Override
        public final void decorate(DayFacade view) {
            Drawable drawable = resources.getDrawable(2131230890);
            if (drawable == null) {
                throw new IllegalArgumentException("Cannot be null");
            }

            view.selectionDrawable = drawable;
            view.decorated = true;

            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(SELECTED_SIZE_MULTIPLIER);
            LinkedList<DayFacade.SpanEntry> spans = view.spans;
            if (spans != null) {
                spans.add(new DayFacade.SpanEntry(relativeSizeSpan));

                view.decorated = true;
            }
        }
    }

    /**
     * Today is captured once at construction, so the highlight does not move past midnight.
     */
    public static final class TodayDecorator implements DayDecorator {

        public final Resources resources;
        public final CalendarDay today;
        public List<CalendarDay> unavailableDates = new ArrayList<>();

        public TodayDecorator(Resources resources) {

            this.today = CalendarDay.a(Dates.today());
            this.resources = resources;
        }

        @Override
        public final boolean shouldDecorate(CalendarDay day) {
            return day.equals(today);
        }

        @Override
        public final void decorate(DayFacade view) {
            Drawable drawable = resources.getDrawable(2131230862);
            if (drawable == null) {
                throw new IllegalArgumentException("Cannot be null");
            }

            view.selectionDrawable = drawable;
            view.decorated = true;
            // Today is disabled unless it appears in the list passed to setAvailableDates.
            view.daysDisabled = !unavailableDates.contains(today);
            view.decorated = true;
        }
    }
}
