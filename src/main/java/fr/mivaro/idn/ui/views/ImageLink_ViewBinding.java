package fr.mivaro.idn.ui.views;

import android.view.View;

import butterknife.Unbinder;

import util.binding.ClickListener;

public class ImageLink_ViewBinding implements Unbinder {
    public ImageLink_ViewBinding(final ImageLink target, View source) {
        // The whole source view is clickable and forwards the click to ImageLink.onClick.
        source.setOnClickListener(new ClickListener() {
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
