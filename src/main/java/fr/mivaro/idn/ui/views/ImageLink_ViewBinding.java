/*
 * Routes clicks on the bound view to ImageLink.onClick through a debouncing listener, which
 * ignores rapid repeated taps.
 */
package fr.mivaro.idn.ui.views;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;

public class ImageLink_ViewBinding implements Unbinder {
    public ImageLink_ViewBinding(final ImageLink target, View source) {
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
