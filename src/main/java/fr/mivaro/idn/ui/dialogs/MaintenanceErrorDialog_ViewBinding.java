/*
 * Binds MaintenanceErrorDialog's views when ButterKnife.bind builds it from the dialog's decor
 * view. It finds the call group and the secondary header in that root, casts each to its field
 * type and wires the phone number view to onCustomerServicePhoneNumberClicked.
 */
package fr.mivaro.idn.ui.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MaintenanceErrorDialog_ViewBinding implements Unbinder {

	@Override @CallSuper public void unbind() { }

	public MaintenanceErrorDialog_ViewBinding(MaintenanceErrorDialog target, View source) {
		// findRequiredView throws when the id is missing from the layout, and castView throws when
		// the view has another type; the quoted text names the field in that error.
		target.customerCallGroup = Utils.castView(Utils.findRequiredView(source, R.id.customer_call_group, "field 'customerCallGroup'"), R.id.customer_call_group, "field 'customerCallGroup'", Group.class);
		target.headerSecondary = Utils.castView(Utils.findRequiredView(source, R.id.header_secondary, "field 'headerSecondary'"), R.id.header_secondary, "field 'headerSecondary'", HeaderSecondary.class);
		// The debouncing listener ignores taps that come while a recent click is still pending, so
		// a fast double tap dials once.
		Utils.findRequiredView(source, R.id.customer_service_phone_number, "method 'onCustomerServicePhoneNumberClicked'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCustomerServicePhoneNumberClicked();
			}
		});
	}
}
