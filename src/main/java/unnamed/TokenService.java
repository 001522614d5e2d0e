package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TokenService {

    <Object extends unnamed.SeedType> Object createToken(String a0, Object.Object.Object.Object.Object.Object.util.provisioning2.a a1, unnamed.KeySpec a2);

    <Object extends unnamed.SeedType> Object getToken(String a0, byte[] a1);

    public interface Listener {
    }
}
