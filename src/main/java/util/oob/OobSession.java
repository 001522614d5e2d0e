/*
 * Wraps a response or an exception through OobErrorMapper and records whether a message is
 * pending, taken from the enabled flag of a BytesResponse, CookieResult or Record. Constructors
 * that take a response call initialize after super; the exception-only constructor skips it, so
 * messagePending stays false. The static counters flowSeed and flowIndex are recomputed modulo 128
 * in initialize and in isMessagePending, and all instances share them.
 */
package util.oob;

import com.gemalto.idp.mobile.oob.OobException;

import unnamed.BitMath;
import unnamed.PendingStatus;

import util.network.http.model.Models.BytesResponse;
import util.network.http.model.Models.CookieResult;
import util.network.http.model.Models.Info;
import util.network.http.model.Models.Record;

public class OobSession extends OobErrorMapper implements PendingStatus, unnamed.FetchMessageResult {
    private static int flowSeed = 1;
    private static int flowIndex;
    /**
     * Stays false when the response is null or matches none of the three types.
     */
    private boolean messagePending;

    public OobSession(Info response, OobException cause, String message) {
        super(response, cause, message);
        initialize(response);
    }

    // Takes the pending flag from the response types that carry one.
    private void initialize(Info response) {
        int index = flowIndex;
        int low = index & 0x45;
        int high = index ^ 0x45 | low;
        // (low & high) + (low | high) equals low + high, which is flowIndex + 69; flowIndex 0
        // gives 69.
        int sum = (low & high) + (low | high);
        flowSeed = sum % 128;

        if (response != null) {
            // Equals flowIndex + 99.
            int step = (index & 0x63) + (index | 0x63);
            int counter = step % 128;
            flowSeed = counter;

            // The type checks are not exclusive, so a response matching more than one type keeps
            // the flag of the last match.
            if (response instanceof BytesResponse) {
                int next = counter + 19;
                flowIndex = next % 128;
                if (next % 2 != 0) {
                    messagePending = ((BytesResponse) response).enabled;
                    throw new NullPointerException();
                }
                messagePending = ((BytesResponse) response).enabled;
                // ((c | 0x6b) << 1) - (c ^ 0x6b) equals c + 107.
                int mixed = ((counter | 0x6b) << 1) - (counter ^ 0x6b);
                flowIndex = mixed % 128;
            }

            if (response instanceof CookieResult) {
                int shared = counter & 0x3b;
                int rest = ~shared & (counter | 0x3b);
                int doubled = shared << 1;
                int mixed = (rest ^ doubled) + ((doubled & rest) << 1);
                flowIndex = mixed % 128;
                this.messagePending = ((CookieResult) response).enabled;
                int common = counter & 0x51;
                // Equals counter + 81, which replaces the counter + 59 just stored.
                int combined = ((counter | 0x51) & ~common) + (common << 1);
                flowIndex = combined % 128;
            }

            if (response instanceof Record) {
                int current = flowIndex;
                int shared = current & 0x11;
                int mixed = ((current ^ 0x11 | shared) << 1) - ~-((current | 0x11) & ~shared) - 1;
                flowSeed = mixed % 128;
                messagePending = ((Record) response).enabled;
                if (mixed % 2 == 0) {
                    int trap = 85 / 0;
                }
            }
        }

        int current = flowIndex;
        int shared = current & 0x2f;
        // Equals flowIndex + 47; an even result ends in ArithmeticException.
        int mixed = shared + (current ^ 0x2f | shared);
        flowSeed = mixed % 128;
        if (mixed % 2 == 0) {
            int trap = 90 / 0;
        }
    }

    public OobSession(CookieResult response) {
        super(response);
        initialize(response);
    }

    public OobSession(Record record) {
        super(record);
        initialize(record);
    }

    public OobSession(OobException cause) {
        super(cause);
    }

    public boolean isMessagePending() {
        int seed = flowSeed;
        int low = seed & 0x4b;
        int high = seed ^ 0x4b | low;
        // Equals flowSeed + 75, so a flowSeed of 1 gives flowIndex 76.
        int sum = (low & high) + (high | low);
        int index = flowIndex = sum % 128;

        boolean pending = messagePending;

        int header = BitMath.mix(index, 47, -1, 0, -1);
        flowSeed = header % 128;
        return pending;
    }

}
