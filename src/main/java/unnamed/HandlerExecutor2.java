/*
 * Executor that posts each runnable to its Handler, so tasks run on that handler's thread in the
 * order they were posted. Every mode value takes this same path.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor2 implements Executor {
   public final int mode;
   public final Handler handler;

   public HandlerExecutor2(int mode, Handler handler) {
      this.mode = mode;
      this.handler = handler;
   }

   @Override
   public final void execute(Runnable runnable) {
      switch(this.mode) {
      case 0:
      case 1:
      default:
         this.handler.post(runnable);
         break;
      }

   }
}
