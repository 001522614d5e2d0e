/*
 * List adapter with one text cell per day of the week, starting from a chosen first day and
 * wrapping around. getItem and getView shift each position by firstDayOfWeek the same way, so they
 * agree on which day a position shows. getView sets field 7 of a shared Calendar to that day,
 * shows its display name in DAY_NAME_STYLE, and builds a content description from a format string
 * and the style-2 name in the default locale.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public final class WeekDayAdapter extends BaseAdapter {
   /**
    * Chosen once per process from the SDK level: 4 on API 26 and above, 1 below it.
    */
   public static final int DAY_NAME_STYLE;
   public final Calendar calendar = CalendarUtils.getCalendar(null);
   public final int daysInWeek;
   public final int firstDayOfWeek;

   static {
      int style;
      if(Build.VERSION.SDK_INT >= 26) {
         style = 4;
      } else {
         style = 1;
      }

      DAY_NAME_STYLE = style;
   }

   public WeekDayAdapter() {
      // The count is the calendar's maximum for field 7, and the first day comes from the calendar
      // itself.
      this.daysInWeek = this.calendar.getMaximum(7);
      this.firstDayOfWeek = this.calendar.getFirstDayOfWeek();
   }

   public WeekDayAdapter(int firstDayOfWeek) {
      this.daysInWeek = this.calendar.getMaximum(7);
      this.firstDayOfWeek = firstDayOfWeek;
   }

   @Override
   public final int getCount() {
      return this.daysInWeek;
   }

   @Override
   public final Object getItem(int position) {
      // Positions past the last day give null instead of a wrapped value.
      if(position >= this.daysInWeek) {
         return null;
      } else {
         // With daysInWeek 7 and firstDayOfWeek 2, positions 0 to 5 give 2 to 7, and position 6
         // gives 8, which wraps to 1.
         position += this.firstDayOfWeek;
         // Only one subtraction is done, so wrapping is correct only while firstDayOfWeek is at
         // most daysInWeek.
         if(position > this.daysInWeek) {
            position -= this.daysInWeek;
         }

         return Integer.valueOf(position);
      }
   }

   @Override
   public final long getItemId(int position) {
      // Every item shares the id 0.
      return 0L;
   }

   @Override
   @SuppressLint({"WrongConstant"})
   public final View getView(int position, View convertView, ViewGroup parent) {
      TextView dayView = (TextView)convertView;
      if(convertView == null) {
         // A recycled view is reused as it is; otherwise a new TextView is inflated from the
         // layout resource without being attached to the parent.
         dayView = (TextView)LayoutInflater.from(parent.getContext()).inflate(2131558615, parent, false);
      }

      position += this.firstDayOfWeek;
      if(position > this.daysInWeek) {
         position -= this.daysInWeek;
      }

      Calendar calendar = this.calendar;
      // Changes the adapter's single Calendar on every bind, and its display names are read right
      // after.
      calendar.set(7, position);
      Locale locale = dayView.getResources().getConfiguration().locale;
      dayView.setText(calendar.getDisplayName(7, DAY_NAME_STYLE, locale));
      // The content description uses the default locale, while the visible text uses the view's
      // configuration locale.
      dayView.setContentDescription(String.format(parent.getContext().getString(2131886627), new Object[]{calendar.getDisplayName(7, 2, Locale.getDefault())}));
      return dayView;
   }
}
