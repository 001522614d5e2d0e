package fr.mivaro.idn.ui.views;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import util.binding.ClickListener;
import util.binding.ViewFinder;

public class ToolbarWithLogo_ViewBinding implements Unbinder {

    public ToolbarWithLogo_ViewBinding(final ToolbarWithLogo target, View source) {
        // The back button is required, and its click calls onClickBackButton.
        target.backButton = ViewFinder.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onClickBackButton'");
        target.backButton.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBackButton();
            }
        });
    }

    @Override
    public void unbind() {
    }

}
