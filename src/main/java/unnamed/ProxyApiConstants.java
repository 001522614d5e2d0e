/*
 * Builds the Play services Api descriptor "Auth.PROXY_API" once, from a new client key and a
 * ClientFactory.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public final class ProxyApiConstants {

    public static final Api<AuthProxyOptions> PROXY_API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        ClientFactory clientFactory = new ClientFactory();
        PROXY_API = new Api<>("Auth.PROXY_API", clientFactory, clientKey);
    }

}
