package fr.mivaro.idn.ui.views;

import android.view.View;

import butterknife.Unbinder;

import util.binding.ClickListener;

public class Link_ViewBinding implements Unbinder {
    public Link_ViewBinding(final Link target, View source) {
        // The entire Link view acts as the click target.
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
