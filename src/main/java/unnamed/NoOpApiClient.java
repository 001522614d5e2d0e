/*
 * Implements the Google Play services client interface a.e together with ServiceConnection, and
 * holds no fields. The members that return give fixed answers: an empty scope set from b, an empty
 * Feature array from m, null from n, zero from l, and false from both k and o. j and p accept
 * their arguments and do nothing with them.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public final class NoOpApiClient implements com.google.android.gms.common.api.a.e, ServiceConnection {
    @Override
    public final Set<Scope> b() {
        return Collections.emptySet();
    }

    @Override
    public final String f() {
        Preconditions.checkNotNull(null);
        throw null;
    }

    @Override
    public final void d(String reason) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final Feature[] m() {
        return new Feature[0];
    }

    @Override
    public final String n() {
        return null;
    }

    @Override
    public final int l() {
        return 0;
    }

    @Override
    public final void j(Callback2 callback) {
    }

    @Override
    public final boolean e() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final boolean i() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final void g(BaseClient.ConnectionCallbacks callbacks) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final void h() {
        throw null;
    }

    @Override
    public final boolean k() {
        return false;
    }

    @Override
    public final boolean o() {
        return false;
    }

    @Override
    public final void p(ClientSettings2 settings, Set<Scope> set) {
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        throw null;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        throw null;
    }
}
