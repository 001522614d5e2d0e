package unnamed;

import java.lang.reflect.Type;

/**
 * An {@link InstanceSupplier} implementation for a user-provided {@link InstanceFactory}
 * registered for the raw {@link Class}.
 */
public final class FallbackCreatorSupplier<T> implements InstanceSupplier<T> {
    private final InstanceFactory<T> creator;

    /**
     * The type is accepted but not kept. Every construct call delegates to the creator registered
     * for the raw class.
     */
    public FallbackCreatorSupplier(InstanceFactory<T> creator, Type type) {
        this.creator = creator;
    }

    @Override
    public T construct() {
        return creator.createInstance();
    }
}
