/*
 * Supplies the result of submitting a SourceTask, built from the repository and the data source,
 * to the repository's dispatcher.
 */
package unnamed;

public final class CallbackSupplier implements ValueProvider {
    public final DataSource source;
    public final Repository repository;

    @Override
    public final Object get() {
        DataSource delegate = this.source;
        // Throws NullPointerException here if source is null, before anything is submitted.
        delegate.getClass();
        Repository repository = this.repository;
        return repository.dispatcher.submit(new SourceTask(repository, delegate));
    }

    public CallbackSupplier(DataSource delegate, Repository repository) {
        this.source = delegate;
        this.repository = repository;
    }
}
