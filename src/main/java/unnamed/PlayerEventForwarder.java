/*
 * Dispatched to a listener, it calls one of two listener methods with part of the captured player
 * state, chosen by eventType.
 */
package unnamed;

public final class PlayerEventForwarder
implements EventDispatcher.Event {
    public final int eventType;
    public final PlayerState state;

    public PlayerEventForwarder(PlayerState playerState, int eventType) {
        this.eventType = eventType;
        this.state = playerState;
    }

    @Override
    public final void onEvent(Object object) {
        PlayerState playerState;
        switch (this.eventType) {
            default: {
                playerState = this.state;
                ((com.google.android.exoplayer2.v.c)object).H(playerState.selection.detail);
                return;
            }
            // Case 0 falls out of the switch to the call below, passing primary; every other type
            // takes default and passes selection.detail.
            case 0: 
        }
        playerState = this.state;
        ((com.google.android.exoplayer2.v.c)object).y(playerState.primary);
    }
}
