package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface SecretCodeViewModel {

    public enum Step {
        DEFINE;
    }
}
