/*
 * Pairs a view-model class with the shared default factory e72$d.v, which is cast unchecked to the
 * factory type for that class.
 */
package unnamed;

public final class ClassKeyedHolder<T extends ViewModel> {
    public final DialogListener<CreationExtras, T> factory;
    public final Class<T> viewModelClass;

    public ClassKeyedHolder(Class modelClass) {
        e72$d defaultFactory = e72$d.v;
        this.viewModelClass = modelClass;
        this.factory = (DialogListener<CreationExtras, T>) (DialogListener) defaultFactory;
    }
}
