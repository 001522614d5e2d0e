/*
 * Queue built from a chain of segments, starting with one of 8 slots. Every operation works on the
 * segment in _cur. When that segment reports that it can no longer serve, _cur is moved to its
 * successor with compare-and-set, and the operation retries there. size looks only at the current
 * segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue<E> {
    public static final AtomicReferenceFieldUpdater CURRENT = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class,
            "_cur");
    private volatile Object _cur = new LockFreeSegment<>(8, false);

    public final boolean addLast(E element) {
        while (true) { // lock-free loop on cur
            LockFreeSegment cur = (LockFreeSegment) _cur;
            int result = cur.addLast(element);
            // 0: added, 2: rejected, 1: move on to the next segment
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result != 2) {
                    // Any result other than 0, 1 or 2 retries on the same segment.
                    continue;
                }
                return false;
            }
            AtomicReferenceFieldUpdater updater = LockFreeQueue.CURRENT;
            LockFreeSegment next = cur.next();
            // Spins until this thread installs next or another thread has already moved _cur past
            // cur; either way, the outer loop reads _cur again.
            while (!updater.compareAndSet(this, cur, next) && updater.get(this) == cur) {}
        }
    }

    public final void close() {
        while (true) {
            LockFreeSegment cur = (LockFreeSegment) _cur;
            // When the segment's close returns false, closing moves on to its successor and is
            // retried there.
            if (cur.close()) {
                return;
            }
            AtomicReferenceFieldUpdater updater = LockFreeQueue.CURRENT;
            LockFreeSegment next = cur.next();
            while (!updater.compareAndSet(this, cur, next) && updater.get(this) == cur) {}
        }
    }

    public final E removeFirst() {
        while (true) { // lock-free loop on cur
            LockFreeSegment cur = (LockFreeSegment) _cur;
            Object result = cur.removeFirstOrNull();
            // Only REMOVE_CLOSED moves on to the next segment; any other result, including null
            // from an empty segment, is returned.
            if (result != LockFreeSegment.REMOVE_CLOSED) {
                return (E) result;
            }
            AtomicReferenceFieldUpdater updater = LockFreeQueue.CURRENT;
            LockFreeSegment next = cur.next();
            while (!updater.compareAndSet(this, cur, next) && updater.get(this) == cur) {}
        }
    }

    public final int size() {
        // Elements in later segments are not counted.
        return ((LockFreeSegment) _cur).size();
    }
}
