/*
 * Shows the current profile's primary phone number, reformatted, and offers a dial action, with
 * tracking on screen view, dial click and close. onCreate records the screen view before
 * super.onCreate, inflates the layout and binds views through ButterKnife. It then reads the
 * profile from the app-wide session, so the session must already hold a current profile.
 */
package fr.mivaro.idn.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.main.AppComponent;
import fr.mivaro.idn.net.Profile;

import util.o8.NewNumberTracker;

public class NewNumberActivity extends LoadingBaseActivity {
    @BindView(R.id.savedPhoneNumber)
    TextView savedPhoneNumber;
    private NewNumberTracker tracker = new NewNumberTracker();

    @Override
    public void finish() {
        tracker.trackClose();
        super.finish();
    }

    public String formatPhoneNumber(String phoneNumber) {
        // A +33 prefix becomes 0, so the substrings below expect at least ten characters in the
        // local form; shorter input makes substring throw StringIndexOutOfBoundsException.
        phoneNumber = phoneNumber.replace("+33", "0");
        String phonenumberStart= phoneNumber.substring(0, 2);
        String phonenumberMiddle= phoneNumber.substring(6, 8);
        String phonenumberEnd= phoneNumber.substring(8, 10);

        return getString(R.string.new_number_image_text_part1, String.format("", phonenumberStart,phonenumberMiddle,phonenumberEnd));
    }

    @OnClick(R.id.customerServicePhoneNumber)
    public void onClickCustomerServicePhoneNumber() {
        tracker.trackCallClick();
        // ACTION_DIAL hands off to the dialer without placing the call itself, so no call
        // permission is required.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse(""));
        startActivity(callIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        tracker.trackScreenView();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_number);
        ButterKnife.bind(this);

        Profile profile = AppComponent.getInstance().getSession().getProfiles().getCurrentProfile();
        savedPhoneNumber.setText(formatPhoneNumber(profile.getPrimaryPhone()));
    }
}
