/*
 * Applies a stored typeface and style to a stored TextView through setTypeface(Typeface, int)
 * whenever the runnable is executed, rather than when it is built.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceRunnable implements Runnable {
   public final TextView textView;
   public final Typeface typeface;
   public final int style;

   public TypefaceRunnable(TextView textView, Typeface typeface, int style) {
      this.textView = textView;
      this.typeface = typeface;
      this.style = style;
   }

   @Override
   public final void run() {
      this.textView.setTypeface(this.typeface, this.style);
   }
}
