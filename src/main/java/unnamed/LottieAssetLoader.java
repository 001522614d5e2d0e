/*
 * Callable that loads a named animation asset for a LottieAnimationView through va1.b, using the
 * view's context.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class LottieAssetLoader implements Callable {
   public final LottieAnimationView view;
   public final String assetName;

   @Override
   public final Object call() {
      // A cache key is only passed when the view caches compositions.
      return this.view.L ? va1.b(this.view.getContext(), this.assetName, "asset_" + this.assetName) : va1.b(this.view.getContext(), this.assetName, (String)null);
   }

   public LottieAssetLoader(LottieAnimationView view, String assetName) {
      this.view = view;
      this.assetName = assetName;
   }
}
