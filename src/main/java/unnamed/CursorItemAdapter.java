/*
 * An IndexedCollection index iterator whose elementAt(i) returns the owner's itemAt(i), so
 * iteration walks the owner's items by position.
 */
package unnamed;

public final class CursorItemAdapter extends IndexedCollection<Object, Object>.IndexIterator<Object> {
    public final IndexedCollection owner;

    public CursorItemAdapter(IndexedCollection x0) {
       x0.super();
       this.owner = x0;
    }

    @Override
    public final Object elementAt(int i) {
       return this.owner.itemAt(i);
    }
 }
