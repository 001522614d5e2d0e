/*
 * Callback that receives a ResultPayload through its single deliver method.
 */
package unnamed;

public interface ResultCallback4 {
    public abstract void deliver(ResultPayload result);
}
