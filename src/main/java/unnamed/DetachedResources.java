/*
 * Resources subclass that passes null to the base constructor; because the constructor is
 * protected, only subclasses can create one.
 */
package unnamed;

import android.content.res.Resources;

public class DetachedResources extends Resources {
   protected DetachedResources() {
      super(null);
   }
}
