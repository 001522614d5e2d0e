package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface AppNavigation {

    public enum StepType {
        SIGNUP_STEP3_POSTMAN_MEETING_ADDRESS_FORM;
    }
}
