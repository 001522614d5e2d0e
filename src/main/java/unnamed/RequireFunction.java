/*
 * Script require function that resolves an API by name, creating it through a registry factory and
 * caching function results for later calls.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends ScriptFunction {
    public final HashMap apiCache;

    public final ApiRegistry callableRegistry;

    public RequireFunction(ApiRegistry callableRegistry) {
        super("require");
        this.callableRegistry = callableRegistry;
        this.apiCache = new HashMap();
    }

    @Override
    public final ScriptValue execute(ScriptContext context, List list) {
        ArithmeticUtils.checkArgCount("require", 1, list);
        // The single argument is evaluated first, so any expression that produces a string name is
        // accepted.
        String name = context.evaluate((ScriptValue) list.get(0)).asString();
        HashMap cache = apiCache;
        if (cache.containsKey(name)) {
            return (ScriptValue) cache.get(name);
        }
        ApiRegistry registry = callableRegistry;
        ScriptValue apiObject = ScriptValue.UNDEFINED;
        // A name with no factory falls through and yields UNDEFINED.
        if (registry.factories.containsKey(name)) {
            Callable creator = (Callable) registry.factories.get(name);
            ScriptValue resolved;
            try {
                resolved = (ScriptValue) creator.call();
            } catch (Exception error) {
                // Any exception from the factory becomes an IllegalStateException that carries the
                // requested name in its message.
                throw new IllegalStateException("Failed to create API implementation: ".concat(String.valueOf(name)));
            }
            apiObject = resolved;
        }
        // Only ScriptFunction results are cached, so other values are rebuilt by their factory on
        // every require.
        if (apiObject instanceof ScriptFunction) {
            cache.put(name, (ScriptFunction) apiObject);
        }
        return apiObject;
    }
}
