package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Creates a component and declares the initializers it depends on.
 *
 * @param <T> the component type that this Initializer provides.
 */
public interface Initializer<T> {

    /**
     * Initializes a component.
     *
     * @param context the context used for the creation.
     * @return new instance of {@code T}.
     */
    T create(Context context);

    /**
     * The dependencies of the Initializer.
     */
    List<Class<? extends Initializer<?>>> dependencies();
}
