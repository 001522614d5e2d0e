/*
 * Relays a drawable's Animatable2 callbacks to a b7, passing the same drawable through: animation
 * end calls its a method and animation start calls its b method.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class DrawableAnimationForwarder extends Animatable2.AnimationCallback {

	public final b7 callback;

	public DrawableAnimationForwarder(b7 callback) {
      this.callback = callback;
   }

	@Override
	public final void onAnimationEnd(Drawable drawable) {
      this.callback.a(drawable);
   }

	@Override
	public final void onAnimationStart(Drawable drawable) {
      this.callback.b(drawable);
   }
}
