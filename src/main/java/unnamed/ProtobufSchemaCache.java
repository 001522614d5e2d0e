/*
 * Process-wide cache that builds one protobuf message schema per message class and reuses it.
 * schemaFor rejects a null class and returns a cached schema if present. Otherwise it checks that
 * the class is an accepted message type, reads its type info, and picks a schema by three tests:
 * whether it is a message set, whether it is assignable to n (lite holders) or not (full holders),
 * and whether its syntax is PROTO2. The result goes through putIfAbsent, so concurrent callers for
 * one class all end up with whichever schema was stored first.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class ProtobufSchemaCache {
    public final MessageSchemaSource schemaFactory = new MessageSchemaSource();

    /**
     * Keyed by message Class with schema values; a ConcurrentHashMap lets lookups and putIfAbsent
     * run across threads without extra locking.
     */
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();

    public ProtobufSchemaCache() {
    }

    /**
     * Created eagerly when the class initialises, so every caller shares one cache.
     */
    public static final ProtobufSchemaCache instance;

    static {
        instance = new ProtobufSchemaCache();
    }

    public final <T> com.google.crypto.tink.shaded.protobuf.d0<T> schemaFor(Class<T> messageClass) {
        Charset UTF8 = com.google.crypto.tink.shaded.protobuf.p.a;
        // Checked before the lookup because ConcurrentHashMap.get throws on a null key; this gives
        // a named exception instead.
        if (messageClass == null) {
            throw new NullPointerException("messageType");
        }
        ConcurrentHashMap cache = schemaCache;
        com.google.crypto.tink.shaded.protobuf.d0 schema = (com.google.crypto.tink.shaded.protobuf.d0) cache.get(messageClass);
        if (schema == null) {
            // Build the schema for a class that is not cached yet
            MessageSchemaSource factory = schemaFactory;
            factory.getClass();
            Class<?> clazz = com.google.crypto.tink.shaded.protobuf.e0.a;
            // A class passes if it is assignable to n, or if e0.a is null, or if it is assignable
            // to e0.a; anything else throws IllegalArgumentException.
            if (!com.google.crypto.tink.shaded.protobuf.n.class.isAssignableFrom(messageClass)) {
                Class<?> clazz2 = com.google.crypto.tink.shaded.protobuf.e0.a;
                if (clazz2 != null && !clazz2.isAssignableFrom(messageClass)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
                }
            }
            MessageTypeInfo info = factory.infoFactory.infoFor(messageClass);
            // Message-set classes get an a0 schema built from the default instance plus the
            // unknown-field and extension schemas that match the branch.
            if (info.isMessageSet()) {
                // Message-set schema, lite or full runtime
                if (com.google.crypto.tink.shaded.protobuf.n.class.isAssignableFrom(messageClass)) {
                    com.google.crypto.tink.shaded.protobuf.j0 unknownFieldSetSchema = com.google.crypto.tink.shaded.protobuf.e0.d;
                    com.google.crypto.tink.shaded.protobuf.k extensionSchema = ExtensionSchemaHolder.lite;
                    com.google.crypto.tink.shaded.protobuf.x messageInfo = info.getDefaultInstance();
                    schema = new com.google.crypto.tink.shaded.protobuf.a0<>(unknownFieldSetSchema, extensionSchema, messageInfo);
                } else {
                    com.google.crypto.tink.shaded.protobuf.h0 unknownFieldSetSchema = com.google.crypto.tink.shaded.protobuf.e0.b;
                    com.google.crypto.tink.shaded.protobuf.j extensionSchema = ExtensionSchemaHolder.full;
                    // The full extension holder can be null, and then no full schema can be built,
                    // so the call fails with IllegalStateException.
                    if (extensionSchema == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    com.google.crypto.tink.shaded.protobuf.x messageInfo = info.getDefaultInstance();
                    schema = new com.google.crypto.tink.shaded.protobuf.a0<>(unknownFieldSetSchema, extensionSchema, messageInfo);
                }
            } else {
                // Regular message schema, chosen by runtime and syntax
                if (com.google.crypto.tink.shaded.protobuf.n.class.isAssignableFrom(messageClass)) {
                    if (info.getSyntax() == ProtoSyntax.PROTO2) {
                        schema = com.google.crypto.tink.shaded.protobuf.z.y(info, InstanceFactories.lite, com.google.crypto.tink.shaded.protobuf.t.b, com.google.crypto.tink.shaded.protobuf.e0.d, ExtensionSchemaHolder.lite, MapSchemaHolder.lite);
                    } else {
                        // Non-PROTO2 syntax passes null in place of the extension schema, so these
                        // schemas are built without one.
                        schema = com.google.crypto.tink.shaded.protobuf.z.y(info, InstanceFactories.lite, com.google.crypto.tink.shaded.protobuf.t.b, com.google.crypto.tink.shaded.protobuf.e0.d, null, MapSchemaHolder.lite);
                    }
                } else {
                    if (info.getSyntax() == ProtoSyntax.PROTO2) {
                        InstanceFactory newInstanceFactory = InstanceFactories.full;
                        com.google.crypto.tink.shaded.protobuf.t.a extensionRegistry = com.google.crypto.tink.shaded.protobuf.t.a;
                        com.google.crypto.tink.shaded.protobuf.h0 unknownFieldSchema = com.google.crypto.tink.shaded.protobuf.e0.b;
                        com.google.crypto.tink.shaded.protobuf.j extensionSchema = ExtensionSchemaHolder.full;
                        if (extensionSchema == null) {
                            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                        }
                        schema = com.google.crypto.tink.shaded.protobuf.z.y(info, newInstanceFactory, extensionRegistry, unknownFieldSchema, extensionSchema, MapSchemaHolder.full);
                    } else {
                        // Unlike the PROTO2 full path, this passes e0.c rather than e0.b as the
                        // unknown-field schema.
                        schema = com.google.crypto.tink.shaded.protobuf.z.y(info, InstanceFactories.full, com.google.crypto.tink.shaded.protobuf.t.a, com.google.crypto.tink.shaded.protobuf.e0.c, null, MapSchemaHolder.full);
                    }
                }
            }
            // If another thread stored a schema for this class first, putIfAbsent returns it and
            // the one just built is dropped, so callers always get the stored instance.
            com.google.crypto.tink.shaded.protobuf.d0 previous = (com.google.crypto.tink.shaded.protobuf.d0) cache.putIfAbsent(messageClass, schema);
            if (previous != null) {
                schema = previous;
            }
        }
        return schema;
    }
}
