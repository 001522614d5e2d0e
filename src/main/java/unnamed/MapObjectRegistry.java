package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class MapObjectRegistry<T, U> {

    public void onClick(Object a0) {
    }

    public void onDrag(Object a0) {
    }

    public boolean onLongClick(Object a0) {
        return false;
    }

    public interface ObjectCollection {
    }
}
