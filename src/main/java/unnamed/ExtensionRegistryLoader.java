/*
 * Looks up the shaded protobuf ExtensionRegistry class by name once, at class initialisation, and
 * leaves extensionRegistryClass null when that class is not on the classpath.
 */
package unnamed;

public final class ExtensionRegistryLoader
{

    public static final Class<?> extensionRegistryClass;

    static
    {
        Class extensionClass = null;
        try
        {
            extensionClass = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
        }
        catch (ClassNotFoundException e)
        {
            // Class is not available; keep null
        }
        extensionRegistryClass = extensionClass;
    }
}
