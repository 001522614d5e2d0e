/*
 * Connects a ServiceBottomSheetActivity to its inflated view tree. The constructor looks up each
 * view by id, stores the typed views in the target's fields, and attaches debounced click
 * listeners that call the target's handlers. The Utils lookups throw when an id is missing or has
 * the wrong type, so the layout must contain every id used here. unbind does nothing, so the
 * fields and listeners stay set.
 */
package fr.mivaro.idn.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.views.Link;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceBottomSheetActivity_ViewBinding implements Unbinder {
    public ServiceBottomSheetActivity_ViewBinding(final ServiceBottomSheetActivity target, View source) {
        target.advantageTextView = Utils.findRequiredViewAsType(source, R.id.advantageText, "field 'advantageTextView'", TextView.class);
        target.serviceLogoView = Utils.findRequiredViewAsType(source, R.id.serviceLogo, "field 'serviceLogoView'", ImageView.class);
        // The button view is looked up once and serves both the field cast and the click listener.
        // The description string names both uses so a failed lookup reports both.
        View view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClickAccessWebsite'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", Link.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAccessWebsite();
            }
        });
        Utils.findRequiredView(source, R.id.closeButton, "method 'finish'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
        // Clicks on the root view go to onClickBackgroundDim, while the close button calls finish
        // directly.
        Utils.findRequiredView(source, R.id.root, "method 'onClickBackgroundDim'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackgroundDim();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
