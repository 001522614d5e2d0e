/*
 * Attaches a debouncing click listener to the Link itself that calls its onClick, so a burst of
 * rapid taps is collapsed.
 */
package fr.mivaro.idn.ui.views;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;

public class Link_ViewBinding implements Unbinder {
    public Link_ViewBinding(final Link target, View source) {
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
