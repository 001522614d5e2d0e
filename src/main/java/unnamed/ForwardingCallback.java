/*
 * Adapts a CallbackHandler to the Callback interface: invoke simply calls the handler's handle
 * method.
 */
package unnamed;

public final class ForwardingCallback implements Callback {
    public final CallbackHandler handler;

    public ForwardingCallback(CallbackHandler handler) {
        this.handler = handler;
    }

    @Override // unnamed.Callback
    public final void invoke() {
        this.handler.handle();
    }
}
