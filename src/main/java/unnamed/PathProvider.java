/*
 * Node2 subtype that also supplies an android.graphics.Path through getPath.
 */
package unnamed;

import android.graphics.Path;

public interface PathProvider extends Node2 {
    Path getPath();
}
