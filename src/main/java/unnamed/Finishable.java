/*
 * A single-method callback for something that can be told to finish.
 */
package unnamed;

public interface Finishable {
    void finish();
}
