/*
 * Builds the list of components for a given Firebase component registrar.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentProvider {
    List<Component<?>> getComponents(ComponentRegistrar registrar);
}
