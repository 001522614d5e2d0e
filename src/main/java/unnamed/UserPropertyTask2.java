/*
 * Task that, when run, sets the user property _ln with origin fcm to the given string on the
 * host's service, persisted and stamped with the base's timestamp.
 */
package unnamed;

public final class UserPropertyTask2 extends BaseEventTask {
  public final ServiceHost owner;
  public final String origin;
  public final String name;
  public final Object value;
  public final boolean persist;

  public UserPropertyTask2(ServiceHost owner, String param) {
    super(owner, true);
    this.owner = owner;
    this.origin = "fcm";
    this.name = "_ln";
    this.value = param;
    this.persist = true;
  }

  @Override
  public final void runTask() {
    // All fields are fixed at construction, so every run sends identical arguments.
    EventService owner = this.owner.service;
    Preconditions.checkNotNull(owner);
    String origin = this.origin;
    String name = this.name;
    Object value = this.value;
    owner.setUserProperty(origin, name, new ValueHolder<>(value), this.persist, this.timestamp);
  }
}
