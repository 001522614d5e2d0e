/*
 * Task that asks the client's measurement service for maximum user properties under the given
 * name, reporting to the receiver. If the task is rolled back, the receiver gets null instead.
 */
package unnamed;

public final class UserPropertyTask extends BaseEventTask {
    public final MeasurementClient owner;
    public final String propertyName;
    public final BundleReceiver propertyValue;

    @Override
    public final void execute() {
        MeasurementService service = owner.service;
        // Throws when the client has no service, so no request is sent.
        Preconditions.checkNotNull(service);
        service.getMaxUserProperties(propertyName, propertyValue);
    }

    public UserPropertyTask(MeasurementClient client, String origin, BundleReceiver receiver) {
        owner = client;
        this.propertyName = origin;
        this.propertyValue = receiver;
        super(client, true);
    }

    @Override
    public final void rollback() {
        propertyValue.deliver(null);
    }
}
