/*
 * Injects a deep-link activity's dependencies through its generated component, once per instance.
 * The constructor registers an InjectOnContextAvailable listener for this activity, and inject
 * does the work behind the initialized guard.
 */
package unnamed;

import fr.mivaro.idn.entrypoints.deeplinks.BaseEntrypoint;

public abstract class BaseDeeplinkActivity extends NavigableActivity {

    public BaseDeeplinkActivity() {
        super();
        this.addContextListener(new InjectOnContextAvailable(this));
    }

    public boolean initialized = false;

    @Override
    public final void inject() {
        // The flag makes later calls to inject do nothing, so members are injected once.
        if (!initialized) {
            initialized = true;
            EntrypointInjector hiltComponent = (EntrypointInjector) generatedComponent();
            // Fails if this activity is not a BaseEntrypoint.
            BaseEntrypoint entrypoint = (BaseEntrypoint) this;
            hiltComponent.injectEntrypoint(entrypoint);
        }
    }
}
