/*
 * Event that casts each object it receives to com.google.android.exoplayer2.v.c and calls a0 with
 * the stored int.
 */
package unnamed;

public final class IntSettingConsumer implements ListenerNotifier.Event {
    public final int value;

    public IntSettingConsumer(int n) {
        this.value = n;
    }

    @Override
    public final void invoke(Object object) {
        ((com.google.android.exoplayer2.v.c)object).a0(this.value);
    }
}
