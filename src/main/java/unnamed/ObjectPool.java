/*
 * Fixed-capacity stack of reusable instances. release pushes onto the top, and acquire pops the
 * most recently released one or returns null when the pool is empty. size counts the occupied
 * prefix of the array. Releasing an instance that is already pooled, compared by identity, throws,
 * and releasing into a full pool returns false without storing it.
 */
package unnamed;

public class ObjectPool<T> {
    public final Object[] pool;
    public int size;

    public ObjectPool(int maxPoolSize) {
        if(maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }

        this.pool = new Object[maxPoolSize];
    }

    public T acquire() {
        if(this.size > 0) {
            final int lastPooledIndex = this.size - 1;

            T instance = (T) this.pool[lastPooledIndex];
            // Clears the vacated slot so the pool no longer references the handed-out object.
            this.pool[lastPooledIndex] = null;

            this.size--;

            return instance;
        }
        return null;
    }

    public boolean release(T instance) {
        boolean inPool = false;
        for(int i = 0; i < this.size; i++) {
            if(this.pool[i] == instance) {
                inPool = true;
                break;
            }
        }

        if(inPool) {
            throw new IllegalStateException("Already in the pool!");
        }

        if(this.size < this.pool.length) {
            this.pool[this.size] = instance;
            this.size++;

            return true;
        }

        return false;
    }
}
