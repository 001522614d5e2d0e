/*
 * Immutable record of one keyframe: a time in milliseconds, a start Index, a Flags set, two scale
 * factors and a count.
 */
package unnamed;

public final class Keyframe {

    public final long timeMillis;

    public final Index start;

    public final Flags options;

    public final double scaleX;

    public final double scaleY;

    public final int count;

    public Keyframe(long timeMillis, Index start, Flags options, double scaleX, double scaleY, int count) {
        this.timeMillis = timeMillis;
        this.start = start;
        this.options = options;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.count = count;
    }

    /**
     * Immutable set of three boolean options.
     */
    public static final class Flags {

        public final boolean enabled;

        public final boolean visible;

        public final boolean locked;

        public Flags(final boolean enabled, final boolean visible, final boolean locked) {
            this.enabled = enabled;
            this.visible = visible;
            this.locked = locked;
        }
    }

    /**
     * Immutable wrapper around a single int index.
     */
    public static final class Index {

        public final int index;

        public Index(final int index) {
            this.index = index;
        }
    }
}
