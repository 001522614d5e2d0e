/*
 * Shows text in upper case using the locale taken from the context's configuration at
 * construction. The underlying text is left unchanged, and focus changes have no effect.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod implements TransformationMethod {
   public final Locale locale;

   public AllCapsTransformationMethod(Context context) {
      this.locale = context.getResources().getConfiguration().locale;
   }

   @Override
   public final CharSequence getTransformation(CharSequence source, View view) {
      // Null passes through unchanged. toString() drops any spans, so styled text comes back as
      // plain upper-case text.
      return source != null?source.toString().toUpperCase(this.locale):null;
   }

   @Override
   public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
   }
}
