/*
 * Timeline that forwards every overridden query to a wrapped timeline, so subclasses override only
 * what they change. The methods c, e, g, j, m and q are final and always forwarded unchanged.
 * getIndexOfPeriod, getPeriod, getUidOfPeriod and getWindow stay overridable.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

/**
 * A base class for {@link Timeline} implementations that forward
 * methods to another timeline.
 */
public abstract class ForwardingTimeline extends Timeline {

  /**
   * The wrapped timeline is fixed at construction and not checked for null, so a null timeline
   * fails on the first forwarded call.
   */
  public final Timeline timeline;

  /**
   * @param timeline The timeline to which all calls are forwarded.
   */
  public ForwardingTimeline(Timeline timeline) {
    this.timeline = timeline;
  }

  @Override
  public final int c(boolean shuffleModeEnabled) {
    return timeline.c(shuffleModeEnabled);
  }

  @Override
  public int getIndexOfPeriod(Object obj) {
    return timeline.getIndexOfPeriod(obj);
  }

  @Override
  public final int e(boolean shuffleModeEnabled) {
    return timeline.e(shuffleModeEnabled);
  }

  @Override
  public final int g(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    return timeline.g(windowIndex, repeatMode, shuffleModeEnabled);
  }

  @Override
  public Period getPeriod(int periodIndex, Period period, boolean setIds) {
    return timeline.getPeriod(periodIndex, period, setIds);
  }

  @Override
  public final int j() {
    return timeline.j();
  }

  @Override
  public final int m(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    return timeline.m(windowIndex, repeatMode, shuffleModeEnabled);
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    return timeline.getUidOfPeriod(periodIndex);
  }

  @Override
  public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
    return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
  }

  @Override
  public final int q() {
    return timeline.q();
  }

}
