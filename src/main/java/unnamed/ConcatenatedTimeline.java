/*
 * Joins a list of child timelines into one by storing, for each child, the running totals of
 * windows and periods before it, plus a map from each child's uid to its position. The totals are
 * fixed at construction and returned by q and j.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Timeline exposing concatenated timelines as a single timeline.
 */
public final class ConcatenatedTimeline extends com.google.android.exoplayer2.a {
    public final int[] firstPeriodIndices;
    public final int[] firstWindowIndices;
    public final com.google.android.exoplayer2.c0[] timelines;
    public final Object[] uids;
    public final HashMap<Object, Integer> childIndexByUid;
    public final int windowCount;
    public final int periodCount;

    public ConcatenatedTimeline(List<? extends we1> holders, zc2 shuffleOrder) {
        super(shuffleOrder);
        int childCount = holders.size();
        firstPeriodIndices = new int[childCount];
        firstWindowIndices = new int[childCount];
        timelines = new com.google.android.exoplayer2.c0[childCount];
        uids = new Object[childCount];
        childIndexByUid = new HashMap();
        int index = 0;
        int windowCount = 0;
        int periodCount = 0;
        for (we1 timeline : holders) {
            timelines[index] = timeline.b();
            // Offsets are recorded before the child's own counts are added: children with 2 and 3
            // windows give firstWindowIndices {0, 2} and a total of 5.
            firstWindowIndices[index] = windowCount;
            firstPeriodIndices[index] = periodCount;
            windowCount += timelines[index].q();
            periodCount += timelines[index].j();
            uids[index] = timeline.a();
            // A repeated uid overwrites the earlier entry, so the map keeps the last index.
            childIndexByUid.put(uids[index], index);
            index++;
        }
        this.windowCount = windowCount;
        this.periodCount = periodCount;
    }

    @Override
    public final int q() {
        return windowCount;
    }

    @Override
    public final int j() {
        return periodCount;
    }
}
