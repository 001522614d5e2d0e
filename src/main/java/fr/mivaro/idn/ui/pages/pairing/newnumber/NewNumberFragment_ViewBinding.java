package fr.mivaro.idn.ui.pages.pairing.newnumber;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Binds savedPhoneNumberView and the customer service click. Both ids are required in the layout.
 */
public class NewNumberFragment_ViewBinding implements Unbinder {
    public NewNumberFragment_ViewBinding(NewNumberFragment target, View source) {
        target.savedPhoneNumberView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.new_number_phone_number, "field 'savedPhoneNumberView'"), R.id.new_number_phone_number, "field 'savedPhoneNumberView'", TextView.class);
        View view;
        view = ViewBindingUtils.findRequiredView(source, R.id.new_number_customer_service, "method 'onCustomerServicePhoneNumberClicked'");
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onCustomerServicePhoneNumberClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
