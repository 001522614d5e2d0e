/*
 * Exposes a collection of key names and a membership check by name.
 */
package util.idp.api;

import java.util.Set;

public interface FeatureSet {
    Set<String> getKeyNames();
    boolean containsKey(String keyName);
}
