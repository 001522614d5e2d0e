/*
 * Connects to a Google Play Services API that needs an account. The constructor gives BaseClient a
 * keys provider, the shared feature set, the service id, the popup view from the settings, and
 * both listeners, each null-checked and wrapped in an adapter. The account and scopes are then
 * copied into fields from ClientSettings. The scopes are exposed in two ways: getAllScopes returns
 * them all the time, and getRequestedScopes returns them only when sign-in is required.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/**
 * Client base class for connecting to Google Play Services from authenticated APIs.
 */
public abstract class AuthClient<T extends IInterface>
        extends BaseClient<T>
        implements com.google.android.gms.common.api.a.e   {

    public final Account account;
    public final Set<Scope> scopes;
    public final ClientSettings clientSettings;

    public AuthClient(
        Context context,
        Looper looper,
        int serviceId,
        ClientSettings clientSettings,
        ConnectionCallbacks connectionCallbacks,
        ConnectionFailedListener connectionFailedListener
    ) {
        // clientSettings must not be null, because its popupView is read here before any field of
        // this class is set.
        super(
                context,
                looper,
                ClientKeysProvider.getInstance(context),
                ServiceFeatures.INSTANCE,
                serviceId,
                new ConnectionCallbacksAdapter((ConnectionCallbacks) Preconditions.checkNotNull(connectionCallbacks)),
                new ConnectionFailedAdapter((ConnectionFailedListener) Preconditions.checkNotNull(connectionFailedListener)),
                clientSettings.popupView
        );
        this.clientSettings = clientSettings;
        this.account = clientSettings.account;
        Set<Scope> requestedScopes = clientSettings.scopes;
        for (Scope scope : requestedScopes) {
            if (!requestedScopes.contains(scope)) {
                throw new IllegalStateException(
                        "Expanding scopes is not permitted, use implied scopes instead"
                );
            }
        }
        this.scopes = requestedScopes;
    }

    /**
     * @return the requested scopes when sign-in is required, otherwise an empty set.
     */
    @Override
    public final Set<Scope> getRequestedScopes() {
        // When isSignInRequired() is false, callers get an immutable empty set instead of the
        // stored scopes.
        return isSignInRequired() ? this.scopes : Collections.emptySet();
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    /**
     * Has an empty body, so no account is ever rejected here.
     */
    @Override
    public final void validateAccount() {
    }

    @Override
    public final Set<Scope> getAllScopes() {
        return this.scopes;
    }
}
