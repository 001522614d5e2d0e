/*
 * Static helper that fails a CompletableFuture with the given error; a future that is already
 * complete is left unchanged.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class FutureUtils {
   public static void completeExceptionally(CompletableFuture future, Throwable error) {
      future.completeExceptionally(error);
   }
}
