/*
 * Attaches debounced click listeners to the tutorial layout's close button and video view,
 * forwarding to the matching TutorialActivity methods. No fields are set, and construction throws
 * if either id is missing from the layout.
 */
package fr.mivaro.idn.ui;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class TutorialActivity_ViewBinding implements Unbinder {

    public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
        View view = Utils.findRequiredView(source, R.id.closeButton, "method 'onClickCloseButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCloseButton();
            }
        });
        // The local is reassigned because no view reference is kept after its listener is set.
        view = Utils.findRequiredView(source, R.id.video, "method 'onClickVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickVideo();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
