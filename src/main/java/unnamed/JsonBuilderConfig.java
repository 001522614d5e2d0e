/*
 * Holds adapter registrations together with fixed defaults for naming, date and time styles, HTML
 * escaping and number strategies. registerTypeAdapter fills instanceCreators and factories, and
 * hierarchyFactories starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class JsonBuilderConfig {
    public final Excluder excluder = Excluder.DEFAULT;
    public final na1 fieldNamingPolicy = na1.DEFAULT;
    public final il0 fieldNamingStrategy = il0.IDENTITY;
    public final HashMap instanceCreators = new HashMap();
    public final ArrayList factories = new ArrayList();
    public final ArrayList hierarchyFactories = new ArrayList();
    public final int dateStyle = 2;
    public final int timeStyle = 2;
    public final boolean htmlSafe = true;
    public final NumberPolicy objectToNumberStrategy = NumberPolicy.DOUBLE;
    public final NumberPolicy numberToNumberStrategy = NumberPolicy.LAZILY_PARSED_NUMBER;

    public final void registerTypeAdapter(Registrable o, Class c) {
        boolean isSerializer = o instanceof JsonSerializer;
        // An InstanceCreator is also stored under its class, and a later one registered for the
        // same class replaces it.
        if (o instanceof InstanceCreator) {
            this.instanceCreators.put(c, (InstanceCreator) o);
        }
        ArrayList arrayList = this.factories;
        TypeToken typeToken = new TypeToken(c);
        boolean matchRawType = typeToken.rawType == typeToken.type;
        // Each registration appends a SingleTypeFactory, so the entries in factories follow
        // registration order.
        arrayList.add(new AdapterFactories.SingleTypeFactory(o, typeToken, matchRawType));
        // A TypeAdapterBase gets a second entry, a TypeAdapterBridge, directly after its
        // SingleTypeFactory.
        if (o instanceof TypeAdapterBase) {
            TypeToken typeToken2 = new TypeToken(c);
            TypeAdapterBase adapter = (TypeAdapterBase) o;
            AdapterOrder order = Constants.DEFAULT;
            arrayList.add(new TypeAdapterBridge(typeToken2, adapter));
        }
    }
}
