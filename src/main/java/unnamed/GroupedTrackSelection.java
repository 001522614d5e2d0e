/*
 * Track selection over a group's tracks that also stores an enabled flag, a target index and a
 * limit.
 */
package unnamed;

public final class GroupedTrackSelection extends AbstractTrackSelection {

  public final int targetIndex;
  public final boolean enabled;
  public final int limit;

  public GroupedTrackSelection(TrackGroupData trackGroup, TrackEntry[] tracks, boolean enabled, int targetIndex, int limit) {
    super(trackGroup, tracks);
    this.enabled = enabled;
    this.targetIndex = targetIndex;
    this.limit = limit;
  }

}
