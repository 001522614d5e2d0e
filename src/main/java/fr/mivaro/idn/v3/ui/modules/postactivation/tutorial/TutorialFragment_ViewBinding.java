/*
 * Connects TutorialFragment's three click handlers to views found in the given source view when
 * ButterKnife.bind(this, view) builds this class for the fragment; each lookup throws an exception
 * naming the handler if its id is missing, and each listener is debounced.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.tutorial;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TutorialFragment_ViewBinding implements Unbinder {
    public TutorialFragment_ViewBinding(final TutorialFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onClickCloseButton'");
        // Debouncing drops a click that arrives before the previous click's re-enable has run on
        // the main thread, and this holds across all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCloseButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShowMyQrCode, "method 'onClickShowMyQrCodeButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShowMyQrCodeButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.video, "method 'onClickVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickVideo();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
