/*
 * Abstract base for providers that create a Channel for a protocol name and can wipe their
 * configuration's secrets, passing a version number to the superclass.
 */
package util.provisioning;

public abstract class ChannelProvider extends com.gemalto.idp.mobile.otp.provisioning.a {

    public ChannelProvider(int version) {
        super(version);
    }

    public abstract Channel createChannel(String protocol);

    public int getVersion() {
        int current = nextSequence;
        // Steps the two static counters modulo 128; the returned value does not depend on them.
        int sum = (current & 0x74) + (current | 0x74);
        int mixed = ~sum + ((sum & ~0) << 1);
        int localState = mixed % 128;
        lastState = localState;

        int version = ˋ;

        int low = localState & 7;
        int next = ((localState | 7) & ~low) + (low << 1);
        nextSequence = next % 128;

        return version;
    }

    private static int lastState;
    private static int nextSequence = 1;

    /** Wipes the configuration's secrets. */
    public abstract void wipe();
}
