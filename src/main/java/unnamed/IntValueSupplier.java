/*
 * A singleton supplier that reads the value of the shared config registry and returns it cast to
 * int, boxed.
 */
package unnamed;

import java.util.List;

public final class IntValueSupplier implements ValueSupplier {
  public static final IntValueSupplier INSTANCE = new IntValueSupplier();

  @Override
  public final Object get() {
    List keys = ConfigKeys.keys;
    return (int) ConfigRegistry.instance.getConfig().readValue();
  }
}
