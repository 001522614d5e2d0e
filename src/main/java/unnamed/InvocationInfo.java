/*
 * Records a reflected Method and the values it was invoked with; toString prints the declaring
 * class, the method name and the values.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InvocationInfo {

    public final Method method;
    public final List values;

    public InvocationInfo(Method method, ArrayList values) {
        this.method = method;
        // This is a read-only view, so later changes to the caller's ArrayList still show through.
        this.values = Collections.unmodifiableList(values);
    }

    public final String toString() {
        return String.format(
                "%s.%s() %s", method.getDeclaringClass().getName(), method.getName(), values);
    }

}
