package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the app's activities: their view models are created and injected by the app's
 * component.
 */
public abstract class HiltComponentActivity extends AppCompatActivity {

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory rather than replacing it.
        return new ViewModelFactory.Factory(ApplicationComponent.from(this).viewModelComponent, super.getDefaultViewModelProviderFactory());
    }
}
