/*
 * Script function whose behaviour depends on mode: the no-argument form is named
 * internal.platform, registers getVersion and yields UNDEFINED when executed, while the int form
 * is named silent and returns itself.
 */
package unnamed;

import java.util.List;

public final class PlatformObject extends ScriptFunction {

    public final int mode;

    public PlatformObject() {
        super("internal.platform");
        mode = 1;

        methods.put("getVersion", new GetVersionFunction());
    }

    public PlatformObject(int mode) {
        super("silent");
        this.mode = 0;
    }

    @Override
    public final ScriptValue execute(ScriptContext context, List list) {
        switch (mode) {
          default:
            return ScriptValue.UNDEFINED;
          case 0:
            return this;
        }
    }
}
