package util.startup;

import fr.mivaro.idn.main.AppComponent;

/**
 * Makes sure the device's SDK is set up before a screen of the activation uses it.
 */
public final class StartupCheck {
    private StartupCheck() {
    }

    public static void run() {
        AppComponent component = AppComponent.getInstance();
        component.getDeviceManager().initialize(component.getContext());
    }
}
