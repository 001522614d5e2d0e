/*
 * Wraps a keyframe list as a Source with 0 as its first argument, and builds a ShapeAnimation over
 * those keyframes as its mapper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ContactListSource extends Source {
    public ContactListSource(ArrayList list) {
        super(0, list);
    }

    @Override
    public final BaseKeyframeAnimation<ShapeData, ShapeData> createMapper() {
        return new ShapeAnimation((List) keyframes);
    }
}
