/*
 * Holds one Handle, which is passed through Guards.checkNotNull before it is stored in a final
 * field.
 */
package unnamed;

public final class DelegateHolder {
    public final Handle delegate;

    public DelegateHolder(Handle delegate) {
        Guards.checkNotNull(delegate);
        this.delegate = delegate;
    }
}
