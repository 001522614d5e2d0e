package util.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import fr.mivaro.idn.R;

/**
 * Host of the v3 screens: each page or screen is a fragment shown in the activity's fragment
 * container, with the activity's extras as its arguments. The fragments are named by class name,
 * so that a host never needs the classes of the screens it may show.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The pages of the post-activation screen, one per item of its navigation bar. */
    public enum Page {
        POST_ACTIVATION_HOME("fr.mivaro.idn.v3.ui.modules.postactivation.home.HomeFragment"),
        POST_ACTIVATION_QR_CODE("fr.mivaro.idn.v3.ui.modules.postactivation.qrcode.QrCodeFragment"),
        POST_ACTIVATION_SETTINGS("fr.mivaro.idn.v3.ui.modules.postactivation.settings.SettingsFragment");

        final String fragmentClassName;

        Page(String fragmentClassName) {
            this.fragmentClassName = fragmentClassName;
        }
    }

    /** The screens of the authentication request. */
    public enum Screen {
        AUTH_INPUT("fr.mivaro.idn.v3.ui.modules.auth.input.AuthInputFragment"),
        AUTH_SUCCESSFULLY_ACCEPTED("fr.mivaro.idn.v3.ui.modules.auth.successfullyaccepted.AuthSuccessfullyAcceptedFragment"),
        AUTH_SUCCESSFULLY_REJECTED("fr.mivaro.idn.v3.ui.modules.auth.successfullyrejected.AuthSuccessfullyRejectedFragment");

        final String fragmentClassName;

        Screen(String fragmentClassName) {
            this.fragmentClassName = fragmentClassName;
        }
    }

    /** The view the pages and screens are shown in. */
    protected int getFragmentContainerId() {
        return R.id.fragmentContainerView;
    }

    public void showPage(Page page, boolean addToBackStack) {
        show(page.fragmentClassName, page.name(), addToBackStack);
    }

    public void openScreen(Screen screen, boolean addToBackStack) {
        show(screen.fragmentClassName, screen.name(), addToBackStack);
    }

    /**
     * Replaces the fragment shown; with addToBackStack, back comes back to the one it replaces (the
     * first one shown replaces none, so back leaves the activity from it).
     */
    private void show(String fragmentClassName, String tag, boolean addToBackStack) {
        Fragment current = getSupportFragmentManager().findFragmentById(getFragmentContainerId());
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentClassName);
        Bundle extras = getIntent().getExtras();
        fragment.setArguments(extras != null ? new Bundle(extras) : new Bundle());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContainerId(), fragment, tag);
        if (addToBackStack && current != null) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }
}
