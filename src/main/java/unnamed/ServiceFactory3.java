/*
 * Builds a new Service from four providers each time get is called.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceFactory3 implements
        Provider2 {
    public final ValueProvider<StorageService> storageProvider;
    public final ValueProvider<DataRepository> repositoryProvider;
    public final ValueProvider<ApiClient> clientProvider;
    public final ValueProvider<Executor> executorProvider;

    /**
     * Arguments arrive in executor, storage, repository, client order, unlike the field order, and
     * the repository one is a LazyProvider.
     */
    public ServiceFactory3(ValueProvider executor, ValueProvider storage, LazyProvider repository, ValueProvider client) {
        executorProvider = executor;
        storageProvider = storage;
        repositoryProvider = repository;
        clientProvider = client;
    }

    @Override
    public final Object get() {
        // Reads providers in the order Service's constructor takes them; if any provider throws,
        // no Service is built.
        Executor executor = this.executorProvider.get();
        StorageService storage = this.storageProvider.get();
        DataRepository repository = this.repositoryProvider.get();
        ApiClient client = this.clientProvider.get();
        return new Service(executor, storage, repository, client);
    }
}
