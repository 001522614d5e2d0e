package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Routes {

    public enum Step {
        SIGNUP_STEP3_ID_VERIF_MODE_SELECTION;
    }
}
