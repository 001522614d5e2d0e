/*
 * Script function registered as internal.appMetadata; it ignores its arguments and returns the
 * callable's result converted by ValueConverter.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class AppMetadataFunction extends NamedFunction {

    public final Callable callable;

    public AppMetadataFunction(AppMetadataCallable metadataCallable) {
        super("internal.appMetadata");
        this.callable = metadataCallable;
    }

    @Override
    public final Value invoke(ScriptState state, List list) {
        try {
            return ValueConverter.fromObject(this.callable.call());
        } catch (Exception e) {
            return Value.NONE;
        }
    }
}
