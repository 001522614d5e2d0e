package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * A simple wrapper around {@link android.view.ViewPropertyAnimator} to chain animations on
 * multiple views.
 */
public final class ViewAnimationGroup {

  /**
   * This intermediary listener handles the messages from all views and sends a message to the
   * listener (if one is present). The {@link ViewAnimationListener#onAnimationEnd()} message is
   * dispatched when every view has dispatched it, and the
   * {@link ViewAnimationListener#onAnimationStart()} message when the first has dispatched it.
   */
  public final ViewAnimationListenerAdapter animatorListener =
      new ViewAnimationListenerAdapter() {
        // Set by the first start callback so that later views do not repeat onAnimationStart.
        public boolean done = false;

        public int finishedCount = 0;

        @Override
        public void onAnimationStart() {
          if (done) {
            return;
          }

          done = true;

          if (listener != null) {
            listener.onAnimationStart();
          }
        }

        @Override
        public void onAnimationEnd() {
          finishedCount++;

          // End is reported once every view in the list has ended; the counters are then reset so
          // the group can run again.
          if (finishedCount == views.size()) {
            if (listener != null) {
              listener.onAnimationEnd();
            }

            finishedCount = 0;
            done = false;

            // running is cleared only here or in cancel(); views that never end leave the group
            // running.
            running = false;
          }
        }
      };

  /**
   * The list of views to be animated.
   */
  public final ArrayList<ViewAnimationHolder> views = new ArrayList<>();

  /**
   * The listener to notify start/end events to.
   */
  public ViewAnimationListener listener;

  /**
   * The interpolator to be applied to the group animation.
   */
  public Interpolator interpolator;

  /**
   * The delay of the group animation; negative when unset.
   */
  public long startDelay = -1;

  /**
   * Guards start() and cancel() against repeated calls.
   */
  public boolean running;

  public void start() {
    if (running) {
      return;
    }

    for (ViewAnimationHolder holder : views) {
      // A negative delay means unset, so each view keeps its own delay.
      if (startDelay >= 0L) {
        holder.setStartDelay(startDelay);
      }

      if (interpolator != null) {
        View view = holder.viewRef.get();
        if (view != null) {
          view.animate().setInterpolator(interpolator);
        }
      }

      // The shared adapter is attached even without a listener, so the counters advance and
      // running is cleared when every view has ended.
      holder.setListener(animatorListener);

      // Views that have been garbage-collected are skipped, yet they still count toward
      // views.size() for the end condition.
      View view = holder.viewRef.get();
      if (view != null) {
        view.animate().start();
      }
    }

    running = true;
  }

  public void cancel() {
    if (!running) {
      return;
    }

    // The counters in the adapter are not reset here, so after a cancel a later run can resume
    // with stale counts.
    for (ViewAnimationHolder holder : views) {
      holder.cancel();
    }

    running = false;
  }
}
