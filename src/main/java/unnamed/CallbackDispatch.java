/*
 * Captures a status callback's seresId, token, timestamp and status so it can be replayed later
 * against a service connection.
 */
package unnamed;

public final class CallbackDispatch implements RemoteDispatcher.Call {
    public final String seresId;
    public final String token;
    public final long timestamp;
    public final StatusCode status;

    @Override
    public final void invoke(ServiceHandle connection) {
        String seresId = this.seresId;
        String token = this.token;
        long timestamp = this.timestamp;
        StatusCode status = this.status;
        ((CallbackService) connection.get()).dispatch(seresId, token, timestamp, status);
    }

    public CallbackDispatch(String seresId, String token, long timestamp, StatusCode status) {
        this.seresId = seresId;
        this.token = token;
        this.timestamp = timestamp;
        this.status = status;
    }
}
