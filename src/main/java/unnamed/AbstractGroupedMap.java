/*
 * Equality, hashing and the text form are all delegated to the map view that asMap returns, so two
 * grouped maps with equal map views compare equal whatever their classes. ValuesView presents
 * every value in every group as one flat collection. It takes its size from the backing map's
 * total count and answers contains by scanning each group's collection in turn. ValuesView and the
 * transient cache fields require the instance to be a MapBackedGroupedMap.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * Basic implementation of the {@link GroupedMap} interface. It's a 'skeleton'
 * implementation that can be subclassed by implementing the {@link #asMap} method.
 */
public abstract class AbstractGroupedMap<K, V> implements GroupedMap<K, V> {

  @Override
  public boolean equals(Object object) {
    // Identity short-circuits without comparing the two map views.
    if (object == this) {
      return true;
    }
    if (object instanceof GroupedMap) {
      GroupedMap that = (GroupedMap) object;
      // Compares the map views of both grouped maps.
      return asMap().equals(that.asMap());
    }
    // Any object that is not a GroupedMap, null included, is never equal.
    return false;
  }

  @Override
  public final int hashCode() {
    return asMap().hashCode();
  }


  @Override
  public final String toString() {
    return asMap().toString();
  }

  @Override
  public abstract MapBackedGroupedMap.AsMap asMap();

  public final class ValuesView extends AbstractCollection<V> {
    @Override
    public final Iterator<V> iterator() {
      // The cast fails with ClassCastException for any subclass that does not extend
      // MapBackedGroupedMap.
      MapBackedGroupedMap<K, V> map = (MapBackedGroupedMap) AbstractGroupedMap.this;
      return new ValueIterator(map);
    }

    @Override
    public final int size() {
      return ((MapBackedGroupedMap) AbstractGroupedMap.this).totalSize;
    }

    @Override
    public final boolean contains(Object o) {
      // Cost is linear in the number of stored values: each group is asked in turn and the loop
      // stops at the first hit, and an empty map yields false.
      for (Collection collection :
          (MapViews.Values<?, Collection>) (MapViews.Values) AbstractGroupedMap.this.asMap().values()) {
        if (collection.contains(o)) {
          return true;
        }
      }
      return false;
    }

    @Override
    public final void clear() {
      ((MapBackedGroupedMap) AbstractGroupedMap.this).clearAll();
    }
  }

  public transient MapBackedGroupedMap.AsMap keySetCache;


  public transient MapBackedGroupedMap.EntryCollection entrySetCache;


  public transient ValuesView valuesCache;

}
