package unnamed;

import java.lang.reflect.Type;

/**
 * An {@link InstanceSupplier} implementation for a user-provided {@link InstanceFactory}
 * registered for the exact {@link Type}.
 */
public final class InstanceCreatorSupplier<T> implements InstanceSupplier<T> {
    private final InstanceFactory<T> creator;

    /**
     * The type is accepted but not kept. Every construct call delegates to the creator for the
     * exact type.
     */
    public InstanceCreatorSupplier(InstanceFactory<T> creator, Type type) {
        this.creator = creator;
    }

    @Override
    public T construct() {
        return creator.createInstance();
    }
}
