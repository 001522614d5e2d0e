package fr.mivaro.idn;

/**
 * Build settings. The API base URL points at this machine: the system property "idn.api.baseUrl"
 * when set (the start command and the tests set it to the backend stand-in), else the local
 * default.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "fr.mivaro.idn";
    public static final String DEFAULT_API_BASE_URL = "http://127.0.0.1:8080/";

    public static String apiBaseUrl() {
        return System.getProperty("idn.api.baseUrl", DEFAULT_API_BASE_URL);
    }
}
