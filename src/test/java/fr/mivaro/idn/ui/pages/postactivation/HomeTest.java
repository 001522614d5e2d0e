package fr.mivaro.idn.ui.pages.postactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialogs.bottom.serviceinfo.ServiceInfosDialog;
import fr.mivaro.idn.ui.pages.postactivation.home.HomeFragment;
import fr.mivaro.idn.ui.pages.postactivation.qrcode.QrCodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AccountRepository;
import unnamed.ApplicationComponent;
import unnamed.NavigableActivity;
import unnamed.RegistrationForm;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsServicesTheNotificationsWarningAndTheTabs() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ApplicationComponent.from(app).get(AccountRepository.class).registrationForm = new RegistrationForm();
        PostActivationActivity activity = Robolectric.buildActivity(PostActivationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
        assertEquals(View.VISIBLE, home.homeView.notificationsDisabledCard.getVisibility());
        assertEquals(ServiceInfosDialog.Service.values().length, home.homeView.recyclerView.getAdapter().getItemCount());

        activity.findViewById(R.id.id_service).performClick();
        ServiceInfosDialog dialog = (ServiceInfosDialog) ShadowDialog.getLatestDialog();
        assertEquals(ServiceInfosDialog.Service.IMPOTS_GOUV.url, dialog.button.url);
        assertTrue(dialog.advantageTextView.getText().toString().contains("impôts"));
        dialog.dismiss();

        activity.navBar.binding.myIdentityItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID) instanceof QrCodeFragment);
    }
}
