/*
 * Holds the start, end and offset animations of a trim path and passes any change in their values
 * on to its own listeners. It does not link to any other content.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Node2, BaseKeyframeAnimation.AnimationListener {
  public final boolean hidden;
  public final ArrayList<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
  public final TrimPathData.TrimPathType type;
  public final FloatAnimation startKeyframe;
  public final FloatAnimation endKeyframe;
  public final FloatAnimation offsetKeyframe;

  public TrimPathContent(BaseLayer layer, TrimPathData trimPath) {
    // Calling getClass() on trimPath throws NullPointerException if it is null, before any field
    // is read.
    trimPath.getClass();
    hidden = trimPath.hidden;
    type = trimPath.type;
    startKeyframe = (FloatAnimation) trimPath.start.createAnimation();
    endKeyframe = (FloatAnimation) trimPath.end.createAnimation();
    offsetKeyframe = (FloatAnimation) trimPath.offset.createAnimation();

    // Each animation is added to the layer and registers this object as its update listener, so a
    // change in any of the three reaches onValueChanged.
    layer.addAnimation(startKeyframe);
    layer.addAnimation(endKeyframe);
    layer.addAnimation(offsetKeyframe);

    startKeyframe.addUpdateListener(this);
    endKeyframe.addUpdateListener(this);
    offsetKeyframe.addUpdateListener(this);
  }

  public final void addUpdateListener(BaseKeyframeAnimation.AnimationListener listener) {
    // Duplicates are allowed, so a listener added twice is notified twice.
    listeners.add(listener);
  }

  @Override
  public final void onValueChanged() {
    // The size is read again on each pass, so a listener added during this loop is also called.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  @Override
  public final void link(List<Node2> contentsBefore, List<Node2> contentsAfter) {
    // Do nothing
  }
}
