/*
 * Rewrites a registrar's component list so that each named component is rebuilt with a
 * TracedComponentFactory wrapping the original, keeping its interfaces, dependencies,
 * instantiation, type and published events. Unnamed components pass through unchanged, and the
 * original order is kept in a new list.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistrarProcessor implements ComponentProvider {
    @Override
    public final List<RegisteredComponent<?>> getComponents(ComponentRegistrar registrar) {
        List<RegisteredComponent<?>> components = new ArrayList<>();
        for (RegisteredComponent<?> component : registrar.getComponents()) {
            final String name = component.name;
            // A null name means no tracing wrapper is added.
            if (name != null) {
                TracedComponentFactory factory = new TracedComponentFactory(name, component);
                component =
                        new RegisteredComponent(
                                name,
                                component.providedInterfaces,
                                component.dependencies,
                                component.instantiation,
                                component.type,
                                factory,
                                component.publishedEvents);
            }
            components.add(component);
        }
        return components;
    }
}
