/*
 * Native void callback that, when invoked, hands the stored payload to the session manager's
 * channel, ignoring a ClientException from it and skipping the hand-off when no manager was given.
 * Two static counters are advanced on every call, and their parity decides whether the call ends
 * in a NullPointerException from throw null.
 */
package util.token;

import util.memory.bridge.NativeBridge;
import util.http.ClientException;
import util.sdk.core.session.SessionManager;

public class ResultCallback implements NativeBridge.NativeLibrary.VoidCallback {
    private SessionManager client;
    private byte[] payload;
    private static int stateA = 1;
    private static int stateB = 0;

    public ResultCallback(SessionManager client2, byte[] bArr) {
        client = client2;
        payload = bArr;
    }

    @Override
    public void callback() {
        int temp = stateB;
        // Using ~x = -x - 1 this reduces to stateB + 111; from the initial 0 it gives 111, odd, so
        // the first call goes on.
        int next = (temp & ~111 | ~temp & 111) - ~-(-((temp & 111) << 1)) - 1;
        int current = next % 128;
        stateA = current;
        if (next % 2 == 0) {
            throw null;
        }

        SessionManager sessionManager = this.client;
        // A null manager skips the hand-off but the counters below are still updated.
        if (sessionManager != null) {
            // sum is current + 44 and step one less; from 111 this gives 153, so stateB becomes
            // 25.
            int sum = ((current | 44) << 1) - (current ^ 44);
            int step = (sum & ~0) + (sum | 0xffffffff);
            stateB = step % 128;
            boolean odd = step % 2 != 0;

            try {
                if (!odd) {
                    sessionManager.getChannel().handle(payload);
                } else {
                    sessionManager.getChannel().handle(payload);
                    int i = 65 / 0;
                }

                int after = stateB;
                int other = after & ~51 | ~after & 51;
                int carry = -(-((after & 51) << 1));
                int total = (other ^ carry) + ((carry & other) << 1);
                stateA = total % 128;
            } catch (ClientException e) {
                // a ClientException from the channel is ignored
            }
        }

        int last = stateA;
        int both = last & 9;
        int shifted = (last ^ 9 | both) << 1;
        int negated = -((last | 9) & ~both);
        // shifted is 2·(last|9) and negated is -(last^9), so total is last + 9; from 111 it is
        // 120, even, and the call returns normally.
        int total = (shifted & negated) + (negated | shifted);
        stateB = total % 128;
        if (total % 2 == 0) {
            return;
        }
        throw null;
    }
}
