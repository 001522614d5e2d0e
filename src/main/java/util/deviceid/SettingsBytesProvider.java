package util.deviceid;

/**
 * Written from its callers in util: only the members they use.
 */
public class SettingsBytesProvider {

    public static Object getInstance() {
        return null;
    }
}
