/*
 * Serializable holder of two public boolean flags, both false until set.
 */
package unnamed;

import java.io.Serializable;

public final class TravelPreferences implements Serializable {

    public boolean online;

    public boolean faceToFace;
}
