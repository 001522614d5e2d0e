/*
 * Binds the date selection fragment's button and calendar by id, and routes button taps through a
 * debouncing listener to onButtonClicked.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import fr.mivaro.idn.ui.components.CalendarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostmanMeetingDateSelectionFragment_ViewBinding implements Unbinder {
    public PostmanMeetingDateSelectionFragment_ViewBinding(PostmanMeetingDateSelectionFragment target, View source) {
        // A single lookup serves both the button field and its click handler, and the description
        // string names both in any missing-view error.
        View view = Utils.findRequiredView(source, 2131361949, "field 'button' and method 'onButtonClicked'");
        target.button = Utils.castView(view, 2131361949, "field 'button'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonClicked();
            }
        });
        target.calendarView = Utils.castView(Utils.findRequiredView(source, 2131361960, "field 'calendarView'"), 2131361960, "field 'calendarView'", CalendarView.class);
    }

    @Override
    public void unbind() {
    }
}
