/*
 * Lazily creates one shared NameSet as the FeatureSet; the synchronized getter prevents duplicate
 * creation.
 */
package util.idp.api;

import util.names.NameSet;

public final class EngineProvider {

    private static FeatureSet provider;

    public static synchronized FeatureSet getInstance() {
        if (provider == null) {
            provider = new NameSet();
        }
        return provider;
    }
}
