/*
 * Picks which factory creates a view model by the requested class's name. Classes whose name is in
 * restrictedClassNames go to a RestrictedViewModelFactory built from the owner given to the
 * constructor, and all others go to the delegate.
 */
package unnamed;

import java.util.Set;

public final class ClassFilteringViewModelFactory implements ViewModelFactory.Factory {
    public final ViewModelFactory.Factory delegate;
    public final RestrictedViewModelFactory restrictedFactory;
    public final Set<String> restrictedClassNames;

    public ClassFilteringViewModelFactory(Set restrictedClassNames, ViewModelFactory.Factory delegate, ViewModelProviderOwner owner) {
        this.restrictedClassNames = restrictedClassNames;
        this.delegate = delegate;
        this.restrictedFactory = new RestrictedViewModelFactory(owner);
    }

    @Override
    public final ViewModel create(Class modelClass, ViewModelExtras extras) {
        // Names are compared exactly as Class.getName() returns them, so a nested class has to
        // appear in the set as Outer$Inner.
        return restrictedClassNames.contains(modelClass.getName()) ? restrictedFactory.create(modelClass, extras) : delegate.create(modelClass, extras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        if (restrictedClassNames.contains(modelClass.getName())) {
            restrictedFactory.create(modelClass);
            throw null;
        }
        return this.delegate.create(modelClass);
    }

    public interface Provider2 {
        ViewModelHolder get();
    }
}
