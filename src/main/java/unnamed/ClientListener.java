/*
 * Client contract that adds a release step and registration of a ClientCallback.
 */
package unnamed;

public interface ClientListener extends com.google.android.gms.common.api.a.e {
   void release();

   void register(ClientCallback callback);
}
