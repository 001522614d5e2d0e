/*
 * Keeps two calendars from CalendarUtils and, when drawing onto a canvas, acts only on a
 * RecyclerView that pairs a DayAdapter with a GridLayoutManager, walking the items it gets from
 * materialCalendar as DayItem values.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Iterator;

public final class CalendarItemDecoration extends RecyclerView.m {
    public final com.google.android.material.datepicker.c materialCalendar;

    public final Calendar startCal;

    public final Calendar endCal;

    public CalendarItemDecoration(com.google.android.material.datepicker.c materialCalendar) {
        this.startCal = CalendarUtils.newCalendar(null);
        this.endCal = CalendarUtils.newCalendar(null);
        this.materialCalendar = materialCalendar;
    }

    @Override
    public final void g(Canvas c, RecyclerView parent) {
        // Both type checks guard the casts below; any other adapter or layout manager leaves the
        // canvas untouched.
        if (parent.getAdapter() instanceof DayAdapter && parent.getLayoutManager() instanceof GridLayoutManager) {

            DayAdapter dayAdapter = (DayAdapter) parent.getAdapter();

            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            // Each element is cast to DayItem, so any other element type would throw
            // ClassCastException here.
            for (Iterator iterator = this.materialCalendar.x.n().iterator(); iterator.hasNext();) {
                DayItem range = (DayItem) iterator.next();
            }
        }
    }
}
