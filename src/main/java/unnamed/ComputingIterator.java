/*
 * Read-only iterator whose subclasses produce elements one at a time through computeNext. hasNext
 * computes and caches at most one element ahead, and next hands that element out and resets state
 * to NOT_READY. Because computeNext runs while state is FAILED, an exception thrown from it leaves
 * the iterator unusable, and every later hasNext throws IllegalStateException.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class ComputingIterator<T> extends ReadOnlyIterator<T> {
    public State state = State.NOT_READY;
    public T next;

    public abstract T computeNext();

    public enum State {
        READY,
        NOT_READY,
        DONE,
        FAILED
    }

    @Override
    public final boolean hasNext() {
        State state2 = this.state;
        State state3 = State.FAILED;
        boolean z = false;
        if (state2 != state3) {
            // Ordinal 0 is READY, so an element is already cached; 2 is DONE, so the result stays
            // false; NOT_READY falls through to compute.
            int ordinal = this.state.ordinal();
            if (ordinal == 0) {
                z = true;
            } else if (ordinal != 2) {
                this.state = state3;
                this.next = computeNext();
                // computeNext marks the end by setting state to DONE itself; any other return
                // makes the computed value the cached element.
                if (this.state != State.DONE) {
                    this.state = State.READY;
                    z = true;
                }
            }
            return z;
        }
        throw new IllegalStateException();
    }

    @Override
    public final T next() {
        if (hasNext()) {
            this.state = State.NOT_READY;
            T t = this.next;
            // Clearing the cache drops this iterator's reference to the element just returned.
            this.next = null;
            return t;
        }
        throw new NoSuchElementException();
    }
}
