/*
 * Makes a reflected member usable by calling setAccessible(true) on it, which turns off Java
 * language access checks for that object.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class AccessibleObjectOverride extends ReflectionAccessor {
    @Override
    public final void makeAccessible(AccessibleObject accessibleObject) {
       accessibleObject.setAccessible(true);
    }
 }
