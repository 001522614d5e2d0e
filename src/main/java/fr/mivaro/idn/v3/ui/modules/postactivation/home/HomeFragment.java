/*
 * Home page after activation. Taps on the horizontal service list and on the four usage cards both
 * lead to openService, which records the service's analytics key and then opens the service by its
 * logo resource id. The tutorial card is tracked and then opens the tutorial. onCreateView keeps
 * the HomeView so that onViewCreated, after binding the clicks, can hand its scroll view to the
 * tracker.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.Navigator;
import fr.mivaro.idn.ui.ServiceBottomSheetActivity;
import fr.mivaro.idn.ui.views.ServiceUsageCard;

import util.base.BaseFragment;

public class HomeFragment extends BaseFragment implements ServiceAdapter.ServiceClickListener
{
    /**
     * Set in onCreateView and read in onViewCreated; it is null before the view exists.
     */
    private HomeView homeView;

    private final HomeAnalytics tracker = new HomeAnalytics();

    @Override
    public void onServiceClicked(int logoResId)
    {
        openService(logoResId);
    }

    @OnClick(R.id.tutorialCard)
    public void onTutorialClick()
    {
        // Track this event
        tracker.trackTutorialClick();

        Navigator.openTutorial(requireActivity());
    }

    @OnClick({R.id.usageCard1, R.id.usageCard2, R.id.usageCard3, R.id.usageCard4})
    public void onUsageCardClicked(ServiceUsageCard usageCard)
    {
        openService(usageCard.logoResId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        homeView = new HomeView(requireContext(), this);
        return homeView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        ButterKnife.bind(this, view);

        // Track this page load event
        tracker.trackPageLoad();

        // Track the page scrolling activity
        tracker.trackScroll(homeView.nestedScrollView);
    }

    ////////////// Private functions ////////////////////////////////////////

    private void openService(int logoResId)
    {
        trackServiceUsage(logoResId);

        Navigator.openService(requireActivity(), logoResId);
    }

    private void trackServiceUsage(int logoResId)
    {
        // The service is resolved from the logo id, and tracking runs before navigation, so the
        // click is recorded before the service opens.
        ServiceBottomSheetActivity.Service service = ServiceBottomSheetActivity.Service.fromLogoId(logoResId);
        tracker.trackServiceClick(service.analyticsKey);
    }
}
