/*
 * Reports whether something is active, and stops it.
 */
package unnamed;

public interface Tracker {
    boolean isActive();
    void stop();
}
