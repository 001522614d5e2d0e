package fr.mivaro.idn.ui.views;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Finds the back button by id and sends its clicks, debounced, to onClickBackButton. The lookup is
 * untyped because the field is a plain View, but it still fails if the id is missing from the
 * layout.
 */
public class ToolbarWithLogo_ViewBinding implements Unbinder {

    public ToolbarWithLogo_ViewBinding(final ToolbarWithLogo target, View source) {
        target.backButton = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onClickBackButton'");
        target.backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBackButton();
            }
        });
    }

    /**
     * Empty, so the click listener stays attached for the life of the view.
     */
    @Override
    public void unbind() {
    }

}
