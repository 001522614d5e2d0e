package unnamed;

import java.util.List;

public final class LongValueSupplier implements ValueSupplier {

  public static final LongValueSupplier INSTANCE = new LongValueSupplier();

  @Override
  public final Object get() {
    // Touches the flag registry so its class is initialized
    List flags = FlagRegistry.FLAGS;
    // The long setting is narrowed to int, so values beyond int range wrap.
    return Integer.valueOf((int)ConfigRegistry.INSTANCE.get().getLong());
  }
}
