/*
 * Binds the saved-number text view and routes clicks on the customer-service view to the fragment.
 * Both ids must exist in the layout, and the number view must be a TextView, or construction
 * throws.
 */
package fr.mivaro.idn.ui.pages.pairing.newnumber;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewNumberFragment_ViewBinding implements Unbinder {
    public NewNumberFragment_ViewBinding(NewNumberFragment target, View source) {
        target.savedPhoneNumberView = Utils.castView(Utils.findRequiredView(source, R.id.new_number_phone_number, "field 'savedPhoneNumberView'"), R.id.new_number_phone_number, "field 'savedPhoneNumberView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.new_number_customer_service, "method 'onCustomerServicePhoneNumberClicked'");
        // Debounced, so a quick double tap opens the dialer only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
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
