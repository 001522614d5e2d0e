package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class Token implements unnamed.SeedRequest {

    public void changePin(util.auth.request.NativeKey a0, util.auth.request.NativeKey a1) {
    }
}
