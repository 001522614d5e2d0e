/*
 * Sends a click on the whole Link view to Link.onClick through a debounced listener, so a second
 * tap in the same main-thread pass is dropped. unbind leaves the listener attached.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;

public class Link_ViewBinding implements Unbinder {
    public Link_ViewBinding(Link link, View view) {
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                link.onClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
