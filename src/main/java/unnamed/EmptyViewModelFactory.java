/*
 * ModelFactory that supports no class: supports returns false, and create throws
 * IllegalStateException if called regardless.
 */
package unnamed;

public final class EmptyViewModelFactory implements ModelFactory {
    @Override
    public final ViewModelBase create(Class modelClass) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean supports(Class modelClass) {
        return false;
    }
}
