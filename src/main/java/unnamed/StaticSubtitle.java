/*
 * Subtitle holding one fixed cue list that applies at every time.
 */
package unnamed;

import java.util.List;

public final class StaticSubtitle implements Subtitle {

    public final List<Cue> cues;

    public StaticSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        // Returns -1 for every time, so no later event is reported.
        return -1;
    }

    @Override
    public final long getEventTime(int index) {
        // Ignores the index and always reports time 0.
        return 0;
    }

    @Override
    public final List<Cue> getCues(long timeUs) {
        // Returns the same list whatever the time.
        return this.cues;
    }

    @Override
    public final int getEventTimeCount() {
        // Exactly one event, matching the single time from getEventTime.
        return 1;
    }
}
