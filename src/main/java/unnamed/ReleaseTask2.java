/*
 * Runnable that applies the stored request to its owner with false and the saved timestamp, clears
 * the owner's pending update, then has the host's measurement service client check its state and
 * schedule a Callback.
 */
package unnamed;

public final class ReleaseTask2
  implements Runnable
{
  public ReleaseTask2(Owner owner, Request2 request, long timestamp)
  {
    this.owner = owner;
    this.request = request;
    this.timestamp = timestamp;
  }
  
  @Override
  public final void run()
  {
    Request2 request = this.request;
    long l = this.timestamp;
    Owner owner = this.owner;
    owner.applyRequest(request, false, l);
    owner.pendingUpdate = null;
    MeasurementServiceClient client = ((MeasurementService) owner.host).getServiceClient();
    client.checkState();
    client.checkInitialized();
    client.schedule(new Callback(client, null));
  }
  
  public final long timestamp;
  public final Owner owner;
  public final Request2 request;
}
