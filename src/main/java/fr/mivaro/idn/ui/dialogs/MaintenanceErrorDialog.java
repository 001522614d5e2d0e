/*
 * Full-screen dialog shown for a MaintenanceError: on creation it records a screen view, inflates
 * its layout, binds the views through ButterKnife and stretches the window over the whole screen.
 * The header back button closes it, and the customer-call group is shown only when the error's
 * displayCustomerService flag is set. Tapping the phone number records a click, dismisses the
 * dialog and opens the dialer with a fixed number filled in.
 */
package fr.mivaro.idn.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.ui.components.HeaderSecondary;

import unnamed.AnalyticsTracker;

public class MaintenanceErrorDialog extends AlertDialog {

	@BindView(fr.mivaro.idn.R.id.customer_call_group) public Group customerCallGroup;
	@BindView(fr.mivaro.idn.R.id.header_secondary) public HeaderSecondary headerSecondary;
	public AnalyticsTracker tracker = new AnalyticsTracker(0);
	public MaintenanceError error;

	public MaintenanceErrorDialog(Activity activity, MaintenanceError error) {
		// The second argument is the full-screen theme passed to AlertDialog.
		super(activity, fr.mivaro.idn.R.style.MaintenanceErrorDialogTheme);
		this.error = error;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tracker.trackScreen("maintenance", "Maintenance");
		setContentView(2131558542);
		// Binding has to come after setContentView because the views are looked up in the decor
		// view; headerSecondary and customerCallGroup stay null until this line runs.
		ButterKnife.bind(this, getWindow().getDecorView());
		//noinspection ConstantConditions
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		headerSecondary.setOnBackButtonClickHandler(this::dismiss);
		customerCallGroup.setVisibility(error.displayCustomerService?View.VISIBLE:View.GONE);
	}

	@OnClick(fr.mivaro.idn.R.id.customer_service_phone_number) public void onCustomerServicePhoneNumberClicked() {
		tracker.trackClick("CTA_SC", "Maintenance");
		dismiss();
		// The dialer is started from the dialog's context after dismissing; ACTION_DIAL only fills
		// in the number and does not need the call permission.
		Context context = getContext();
		context.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:01 02 03 04 05")));
	}

}
