package unnamed;

/**
 * SCHEMA_FLAG is always 0.
 */
public final class SchemaLoader {
  public static final int SCHEMA_FLAG;

  static {
    SCHEMA_FLAG = 0;
    // Probes for the full schema class; any failure is ignored.
    try {
      // The instance is discarded; the call only probes whether the class loads.
      at3 fullSchema = (at3) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
    } catch (Exception e) {
    }
    new at3();
  }
}
