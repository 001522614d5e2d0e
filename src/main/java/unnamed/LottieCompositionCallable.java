package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

/**
 * Charge la composition Lottie d'une ressource brute, avec une clé de cache lorsque la vue
 * met ses compositions en cache, sans clé sinon.
 */
public final class LottieCompositionCallable implements Callable {
  public final LottieAnimationView animationView;
  public final int resourceId;

  public LottieCompositionCallable(LottieAnimationView view, int id) {
    animationView = view;
    resourceId = id;
  }

  /**
   * The composition is parsed synchronously on whichever thread runs this callable.
   */
  @Override public final Object call() {
    return animationView.cacheComposition
        ? CompositionParser.fromRawResSync(resourceId, animationView.getContext(), CompositionParser.rawResCacheKey(animationView.getContext(), resourceId))
        : CompositionParser.fromRawResSync(resourceId, animationView.getContext(), null);
  }
}
