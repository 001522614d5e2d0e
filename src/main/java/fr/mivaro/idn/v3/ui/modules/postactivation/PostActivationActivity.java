/*
 * Hosts the post-activation pages behind a bottom nav bar and finishes setup once activation
 * becomes pending. onCreate binds views, builds the ActivityHelper, gets the view model, hooks up
 * the nav bar and then observes state, in that order because each step uses what the earlier ones
 * set. Every observed ActivationState starts a thread that, only for PENDING, runs the view
 * model's setup steps and then notifies that setup finished. Results from other activities are
 * passed to the helper and may open a permission bottom sheet or select My Identity.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.main.AppComponent;
import fr.mivaro.idn.ui.ActivityHelper;
import fr.mivaro.idn.ui.Navigator;
import fr.mivaro.idn.v3.ui.components.NavBar;
import fr.mivaro.idn.v3.ui.dialogs.bottom.PermissionDisabledBottomSheet;
import fr.mivaro.idn.v3.ui.dialogs.bottom.PermissionIntermittentBottomSheet;

import util.activation.ActivationState;
import util.base.BaseActivity;
import util.config.AppConfig;
import util.errors.ErrorInfo;

public class PostActivationActivity extends BaseActivity implements NavBar.NavBarListener
{
    /**
     * Null until onCreate assigns it, so onActivityResult and onResume check it before forwarding.
     */
    private ActivityHelper activityHelper;
    private PostActivationViewModel viewModel;

    @BindView(R.id.navbar)
    NavBar navBar;

    /////////////// Overridden functions ///////////////////////////////////////

    /**
     * Events listener implementation for navBar click actions.
     * @param navBarItem The NavBar item that has been selected.
     */
    @Override
    public void onNavItemSelected(NavBar.NavBarItem navBarItem)
    {
        // An item outside Discover, My Identity and Settings makes toPostActivationPage throw
        // IllegalArgumentException.
        showPage(toPostActivationPage(navBarItem), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Propagate the data returned to the ActivityHelper
        if (activityHelper != null)
            activityHelper.onActivityResult(requestCode, resultCode, data);

        // Only request code 500 reaches the bottom sheets: result 11 shows the disabled sheet, 12
        // the intermittent one, and any other result shows nothing.
        if (requestCode == 500)
        {
            if (resultCode == 11)
            {
                (new PermissionDisabledBottomSheet(this)).show();
            }
            else if (resultCode == 12)
            {
                (new PermissionIntermittentBottomSheet(this)).show();
            }
        }

        if (requestCode == 600 && resultCode == 1) { navBar.onClickMyIdentityItem(); }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activ_post_activation);
        ButterKnife.bind(this);

        AppConfig config = AppComponent.getInstance().getConfigStore().getConfig();
        activityHelper = new ActivityHelper(this, null, config);
        // Disabled right after creation, yet result and resume calls are still forwarded to it.
        activityHelper.setEnabled(false);

        initViewModel();
        setUpNavBar();
        observeState();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (activityHelper != null)
            activityHelper.onResume();
    }

    /////////////// Public functions ///////////////////////////////////////////

    public void resetNavBar() { navBar.reset(); }

    /////////////// Private functions //////////////////////////////////////////

    // Runs on a background thread
    private synchronized void processPendingState(ActivationState state)
    {
        // States other than PENDING do nothing. The steps run in order, and an ErrorInfo from any
        // of them skips the remaining steps, including the notification, and is only logged.
        if (state.status == ActivationState.Status.PENDING)
        {
            try
            {
                viewModel.initialize();
                viewModel.configure(this);
                viewModel.finishSetup(this);
                Navigator.notifySetupFinished(this);
            }
            catch (ErrorInfo e)
            {
                Log.e("PostActivationActivity", "Post activation setup failed", e);
            }
        }
    }

    private static BaseActivity.Page toPostActivationPage(NavBar.NavBarItem id)
    {
        switch (id)
        {
            case DISCOVER:
                return BaseActivity.Page.POST_ACTIVATION_HOME;
            case MY_IDENTITY:
                return BaseActivity.Page.POST_ACTIVATION_QR_CODE;
            case SETTINGS:
                return BaseActivity.Page.POST_ACTIVATION_SETTINGS;
            default:
                throw new IllegalArgumentException("Unknown navbar item id '" + id + "'");
        }
    }

    /**
     * Each state change starts a new thread, so the setup steps do not block the main thread; two
     * quick PENDING states run their setup one after the other.
     */
    private void handleStateChange(ActivationState state)
    {
        Thread thread = new Thread(() -> processPendingState(state));
        thread.start();
    }

    private void observeState()
    {
        LiveData<ActivationState> liveData = viewModel.getState();
        // With this activity as owner, the observer gets states only while the activity is started
        // and is removed on destroy. LiveData also delivers the current value when the observer
        // becomes active, so a state that is already PENDING starts setup right away.
        liveData.observe(this, this::handleStateChange);
    }

    private void setUpNavBar()
    {
        navBar.setListener(this);
        navBar.onClickDiscoverItem();
    }

    private void initViewModel()
    {
        viewModel = new ViewModelProvider(this).get(PostActivationViewModel.class);
    }
}
