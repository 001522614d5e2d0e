package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public abstract class HiltComponentActivity extends AppCompatActivity
        implements ComponentManagerOwner {

    /**
     * Must stay volatile for the double-checked lock below. Without it, another thread could see a
     * partly built holder.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltComponentActivity() {
        // Injection is hooked to the moment the context becomes available.
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory rather than replacing it.
        return ActivityViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }
}
