/*
 * ArrayList of TitleDescription. contains, indexOf, lastIndexOf and remove answer false or -1 for
 * an object of any other type, without scanning, and otherwise defer to ArrayList. size simply
 * delegates.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeSafeList extends ArrayList<TitleDescription> {

    @Override
    public final boolean contains(Object o) {
        // null fails instanceof, so contains(null) is false even if the list holds a null element.
        if (!(o instanceof TitleDescription)) {
            return false;
        }
        return super.contains((TitleDescription) o);
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof TitleDescription) {
            return super.indexOf((TitleDescription) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof TitleDescription) {
            return super.lastIndexOf((TitleDescription) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof TitleDescription) {
            return super.remove((TitleDescription) obj);
        }
        return false;
    }

    @Override
    public final int size() {
        return super.size();
    }
}
