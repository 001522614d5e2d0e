package unnamed;

public final class Gate {
    public final Object lock;

    /**
     * Only the synchronized methods read or write this flag, which guards it with the object's
     * monitor.
     */
    public boolean locked;

    public Gate() {
        this(null);
    }

    /**
     * The argument is ignored, and the lock field takes the value of ws.a.
     */
    public Gate(Object ignored) {
        ak2 clock = ws.a;
        lock = clock;
    }

    public Gate(g60 lock, boolean locked) {
        this.locked = locked;
        this.lock = lock;
    }

    /**
     * Sets the flag and wakes up waiting threads; returns false if the flag was already set.
     */
    public final synchronized boolean tryAcquire() {
        if (locked) {
            return false;
        }
        locked = true;
        notifyAll();
        return true;
    }

    /**
     * Clears the flag.
     */
    public final synchronized void release() {
        locked = false;
    }
}
