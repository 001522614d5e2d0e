/*
 * Binds the row's code, name, separator, flag and check-mark views. A debounced click on rootView
 * is sent to onRootViewClicked. Every view is required, so a missing id throws while binding.
 */
package fr.mivaro.idn.ui.components.input;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneNumberCountryCodeSelectionListItem_ViewBinding implements Unbinder {

    public PhoneNumberCountryCodeSelectionListItem_ViewBinding(final PhoneNumberCountryCodeSelectionListItem target, View source) {
        target.countryCodeView = Utils.castView(Utils.findRequiredView(source, R.id.countryCodeView, "field 'countryCodeView'"), R.id.countryCodeView, "field 'countryCodeView'", TextView.class);
        target.countryNameView = Utils.castView(Utils.findRequiredView(source, R.id.countryNameView, "field 'countryNameView'"), R.id.countryNameView, "field 'countryNameView'", TextView.class);
        // The separator is kept as a plain View, because only its visibility is changed.
        target.seperator = Utils.findRequiredView(source, R.id.seperator, "field 'seperator'");
        target.ivFlag = Utils.castView(Utils.findRequiredView(source, R.id.ivFlag, "field 'ivFlag'"), R.id.ivFlag, "field 'ivFlag'", ImageView.class);
        // The field ivCheck is bound from the id ivCheckMark. The field name and the id differ.
        target.ivCheck = Utils.castView(Utils.findRequiredView(source, R.id.ivCheckMark, "field 'ivCheck'"), R.id.ivCheckMark, "field 'ivCheck'", ImageView.class);

        // Only the click handler needs this view, so no field is assigned.
        Utils.findRequiredView(source, R.id.rootView, "method 'onRootViewClicked'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View doClick) {
                target.onRootViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
