/*
 * Holds two map schemas: one found by class name at load time, and one built directly.
 */
package unnamed;

public final class SchemaRegistry {

  public static final MapFieldSchema fullSchema = loadSchemaForFullRuntime();
  public static final MapFieldSchema liteSchema = new MapFieldSchema();

  private static MapFieldSchema loadSchemaForFullRuntime() {
    try {
      // Loaded by name, so the class only has to be present at run time.
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (MapFieldSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
