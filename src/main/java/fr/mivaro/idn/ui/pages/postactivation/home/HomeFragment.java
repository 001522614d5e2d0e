/*
 * Runs the signed-in home page. HomeView builds the layout and service list; this fragment binds
 * the click handlers, schedules a scroll tracking task, gets the HomeViewModel and reports the
 * screen. Each resume shows or hides the notifications-disabled card based on the view model's
 * notification helper, and tapping that card opens the notification settings. A tap on any of the
 * four service cards opens that service's info sheet, and the tutorial link starts
 * TutorialActivity for a result.
 */
package fr.mivaro.idn.ui.pages.postactivation.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.ServiceUsageCard;
import fr.mivaro.idn.ui.dialogs.bottom.serviceinfo.ServiceInfosDialog;
import fr.mivaro.idn.ui.pages.postactivation.tutorial.TutorialActivity;

import unnamed.BasePageFragment;
import unnamed.HomeTracker;
import androidx.fragment.app.FragmentActivity;
import unnamed.SettingsNavigator;
import unnamed.ScrollTrackingTask;

public class HomeFragment extends BasePageFragment implements ServiceAdapter.ServiceClickListener {

    /**
     * Built with this fragment as the service list's click listener.
     */
    public HomeView homeView;

    public HomeTracker tracker = new HomeTracker();

    public HomeViewModel viewModel;

    @OnClick(R.id.notifications_disabled)
    public void onClickNotificationDisabled() {
        String screenName = "hp_notifications_desactivees";
        tracker.trackAction(screenName, "Home page");
        FragmentActivity activity = requireActivity();
        SettingsNavigator.openNotificationSettings(activity);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        homeView = new HomeView(requireContext(), this);
        return homeView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        NestedScrollView nestedScrollView = homeView.nestedScrollView;
        // Posted to the scroll view's message queue to run 150 ms later rather than at once.
        nestedScrollView.postDelayed(new ScrollTrackingTask(tracker, nestedScrollView), 150L);

        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        String screenName = "home_connectee";
        tracker.trackScreen(screenName, "Home page");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so the card updates when the user comes back from the
        // notification settings.
        homeView.notificationsDisabledCard.setVisibility(
                viewModel.notificationHelper.canRequestActivation() ?
                        View.VISIBLE :
                        View.GONE
        );
    }

    @OnClick({
            R.id.id_service,
            R.id.b2id_service,
            R.id.postit_service,
            R.id.app_verif_service,
    })
    public void onUsageCardClicked(ServiceUsageCard card) {
        // The card's logo resource picks the service, so each card needs a logo that findByLogo
        // recognises.
        showServiceInfo(card.serviceLogo);
    }

    public final void showServiceInfo(@DrawableRes int logo) {
        ServiceInfosDialog.Service service = ServiceInfosDialog.Service.findByLogo(logo);
        // Tracks the gesture name stored on the matched service before showing its dialog.
        tracker.trackGesture(service.trackingGestureName);

        new ServiceInfosDialog(requireContext(), logo).show();
    }

    @OnClick(R.id.tutorial)
    public void onTutorialClick() {
        tracker.trackNavigation("decouvrir_lin");

        FragmentActivity activity = requireActivity();
        // Started from the activity with request code 600, so the result goes to the activity's
        // onActivityResult rather than to this fragment.
        activity.startActivityForResult(new Intent(activity, TutorialActivity.class), 600);
        // Called right after the start call so the custom animations apply to this transition.
        activity.overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
    }

}
