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

import unnamed.BackButtonClickHandler;
import unnamed.Tracker;

public class MaintenanceErrorDialog extends AlertDialog {

	@BindView public Group customerCallGroup;
	@BindView public HeaderSecondary headerSecondary;
	public Tracker tracker = new Tracker(0);
	public MaintenanceError error;

	public MaintenanceErrorDialog(Activity activity, MaintenanceError error) {
		// The second argument is a theme resource id passed to AlertDialog.
		super(activity, 2131886406);
		this.error = error;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tracker.trackScreen();
		setContentView(2131558542);
		// Views are bound only after setContentView; binding earlier would find no views and fail
		// in the generated binding.
		ButterKnife.bind(this, getWindow().getDecorView());
		//noinspection ConstantConditions
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		headerSecondary.setOnBackButtonClickHandler(new BackButtonClickHandler(this));
		// The call-centre block is shown only when the error says a help number is available.
		customerCallGroup.setVisibility(error.helpNumberAvailable?View.VISIBLE:View.GONE);
	}

	/**
	 * The dialog is dismissed before the dialer starts, so it is not left open when the user
	 * returns.
	 */
	@OnClick public void onCustomerServicePhoneNumberClicked() {
		tracker.trackEvent("CTA_SC", "Maintenance");
		dismiss();
		Context context = getContext();
		// ACTION_DIAL only opens the dialer with the number filled in; it places no call.
		context.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:01 02 03 04 05")));
	}

}
