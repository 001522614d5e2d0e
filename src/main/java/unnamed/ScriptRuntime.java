/*
 * Sets up a script interpreter with a root and child scope sharing one limiter, a require function
 * backed by a module registry, a factory for the internal.platform module, and a runtime.counter
 * starting at 0. evaluate converts statements from proto form in order and returns the last
 * result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ScriptRuntime {
    public final SlotBase limiter;
    public final Interpreter rootContext;
    public final Interpreter childContext;
    public final ModuleRegistry moduleRegistry;

    public ScriptRuntime() {
        limiter = new SlotBase(1);
        rootContext = new Interpreter((Interpreter) null, limiter);
        childContext = rootContext.createChild();
        moduleRegistry = new ModuleRegistry();
        rootContext.define("require", new RequireFunction(moduleRegistry));
        moduleRegistry.factories.put("internal.platform", (Callable) () -> new PlatformObject());
        rootContext.define("runtime.counter", new NumberValue(Double.valueOf(0.0d)));
    }

    public final Value evaluate(Interpreter interpreter, com.google.android.gms.internal.measurement.b0... statements) {
        Value value = Value.EMPTY;
        int length = statements.length;
        int i = 0;
        // Each statement replaces the previous result, so only the last converted value is
        // returned. With no statements the result is Value.EMPTY.
        while (i < length) {
            Value fromProto = ValueConverter.fromProto(statements[i]);
            // Validation runs against the root context for every statement, whichever interpreter
            // was passed in.
            ArithmeticUtils.validate(rootContext);
            value = fromProto;
            // Object and reference values are resolved through the limiter against the passed
            // interpreter. Other values are returned as converted.
            if (value instanceof ObjectValue ? true : value instanceof ReferenceValue) {
                value = limiter.resolve(interpreter, value);
            }
            i++;
        }
        return value;
    }
}
