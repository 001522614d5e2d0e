/*
 * A deprecated pair of callbacks, one when something opens and one when it closes.
 */
package unnamed;

@Deprecated
public interface OpenCloseListener {
    void onOpen();

    void onClose();
}
