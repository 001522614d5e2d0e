/*
 * Merger for a MergingMap that always keeps the second of the two values.
 */
package unnamed;

public final class SecondArgumentMerger extends MergingMap<Object, Object>.Merger<Object> {
    public SecondArgumentMerger(MergingMap map) {
        // map.super() binds this inner-class instance to the given map.
        map.super();
    }

    @Override
    public final Object merge(Object input1, Object input2) {
        return input2;
    }
}
