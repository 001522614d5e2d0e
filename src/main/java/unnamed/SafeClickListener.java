package unnamed;

import android.os.SystemClock;
import android.view.View;

public abstract class SafeClickListener implements View.OnClickListener {
   public long lastClickTime;
   private final long DEFAULT_DEBOUNCE_INTERVAL = 1000L;

   // Ignores clicks that follow the previous accepted one within the debounce interval.
   @Override
   public final void onClick(View view) {
      // For example, a click 800 ms after the last accepted one is dropped. A click at 1000 ms or
      // later goes through.
      if(SystemClock.elapsedRealtime() - this.lastClickTime >= this.DEFAULT_DEBOUNCE_INTERVAL) {
         this.lastClickTime = SystemClock.elapsedRealtime();
         this.onSafeClick(view);
      }

   }

   public abstract void onSafeClick(View view);
}
