/*
 * Factory that keeps one provider per dependency of av2. On each get call it pulls a value from
 * every provider and passes them all to a new av2, so every call yields a separate object built
 * from the providers' values at that moment. The caller supplies seven of the providers. The two
 * backend providers are not parameters: they are fixed to the static instances held by sn2.a.a and
 * tn2.a.a.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements jk0 {
    public final vy1<Context> contextProvider;
    public final vy1<Executor> executorProvider;
    public final vy1<zs> backendProvider;
    public final vy1<zs> uiBackendProvider;
    public final vy1<ss> storeProvider;
    public final vy1<xj2> clientProvider;
    public final vy1<zh> configProvider;
    public final vy1<di0> clockProvider;
    public final vy1<k23> schedulerProvider;

    public ServiceFactory(vy1 context, vy1 config,
                        vy1 clock, z72 scheduler,
                        vy1 executor, vy1 client,
                        vy1 store) {
        // The backends come from static holders, so each factory uses the same two backend
        // instances whatever the caller passes.
        sn2 backend = sn2.a.a;
        tn2 uiBackend = tn2.a.a;
        this.contextProvider = context;
        this.configProvider = config;
        this.clockProvider = clock;
        this.schedulerProvider = scheduler;
        this.executorProvider = executor;
        this.clientProvider = client;
        this.backendProvider = backend;
        this.uiBackendProvider = uiBackend;
        this.storeProvider = store;
    }

    @Override
    public final Object get() {
        // Argument order must match av2's constructor: context, config, clock, scheduler,
        // executor, client, backend, UI backend and store. This differs from this class's
        // constructor parameter order.
        return new av2(this.contextProvider.get(), this.configProvider.get(), this.clockProvider.get(), this.schedulerProvider.get(),
                this.executorProvider.get(), this.clientProvider.get(), this.backendProvider.get(), this.uiBackendProvider.get(), this.storeProvider.get());
    }
}
