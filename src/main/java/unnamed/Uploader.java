package unnamed;

/**
 * The transport runtime's uploader as the runtime version the code was built with has it: the
 * served runtime keeps no client metrics, so only the part the dispatchers use is here, its client
 * metrics store. Its upload resets the metrics inside the store's critical section (CallbackRouter's
 * execute).
 */
public final class Uploader {
    public final ClientMetricsStore metricsStore;

    public Uploader(ClientMetricsStore metricsStore) {
        this.metricsStore = metricsStore;
    }
}
