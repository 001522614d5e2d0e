/*
 * Holds an out-of-band response: an accept or reject decision, an optional one-time code kept as a
 * SecureString, and a string map of extra fields. The constructor accepts a code only with
 * ACCEPTED and refuses one with REJECTED. Message type, MIME type and error text are rebuilt at
 * call time by decodeString, which passes pairs of ints through BlockCipher with a copy of
 * stringKey. Most methods rewrite the shared static counters phase and cursor, and several pick
 * their branch from the parity of a sum derived from them. Throwables raised inside try blocks
 * leave unchecked through sneakyThrow.
 */
package util.messaging;

import com.gemalto.idp.mobile.oob.OobException;

import java.util.HashMap;
import java.util.Map;

import unnamed.OobResponseMessage;
import unnamed.SecureString;

import util.annotation.Label;
import util.annotation.Toggles;

import util.internal.core.crypto.BlockCipher;

public class OobMessage extends AbstractIpmsMessage implements OobResponseMessage, unnamed.PeerMessage {

    // Encoded table for method names resolved by reflection
    private static  byte[]  nameTable  =  null;

    private static  int     nameSeed;

    // State counters that drive the control-flow checks
    private static  int phase;

    private static  int cursor;

    // Key for the string decoder
    private static  int[] stringKey;

    @Label( label = "accepted")
    @Toggles
    private OobResponseMessage.Response response;

    @Label( label = "otp")
    @Toggles
    private SecureString otp;

    /**
     * Protected and possibly null until getMeta replaces it with an empty map.
     */
    @Label( label = "meta")
    @Toggles
    protected Map<String, String> meta;

    static {
        // Fills nameTable before any decodeMethodName call; with a null table that method starts
        // from a different value.
        initNameTable();
        phase = 0;
        cursor = 1;
        // placeholder key
        stringKey = new int[18];
    }

    public OobMessage( final OobResponseMessage.Response response, SecureString otp, Map<String, String> meta ) {
        try {
            this.response = response;
            this.otp = otp;

            // A null response, or any response other than these two, passes the check whatever otp
            // holds.
            if ( (otp == null && response == OobResponseMessage.Response.ACCEPTED)
                    || (otp != null && response == OobResponseMessage.Response.REJECTED) ) {
                throw new OobException ( decodeString( new int[] {
                        710221881, -1982953263, 1918279275, 920533018, 185198161,
                        -1168073585, -1026679499, 1192380146, 756334028, 94873808,
                        -1758629072, 136616104, -204516597, -1321600599, -1578452975,
                        -423348790, 1566593727, -613461858, 202645002, 1302960470,
                        2131581628, -901890831, -1148410293, -507215800, 1281099361,
                        -1037067678, 302992246, 1867146579, 1457611000, -1519889333,
                        1121706071, 158594169
                } , 64 ).intern() );
            }
            this.meta = meta;
        } catch (Throwable t) {
            // OobException and every other Throwable escape here without a throws clause.
            throw sneakyThrow(t);
        }
    }

    // Decodes an encoded string, four characters per pair of ints
    private static String decodeString( int[] encoded, int length ) {
        // Each pair of ints yields four 16-bit chars, the high then low half of each int, so n
        // ints give 2n chars and length trims the tail; encoded must have even length because each
        // pass reads encoded[i + 1].
        char [] block = new char [ 4 ];
        char [] chars = new char [encoded.length << 1];
        // Any change transform makes to the key stays in this call's copy and carries from one
        // block to the next.
        int [] key = stringKey.clone();
        int i = 0;
        while (i < encoded.length) {
            cursor = (phase + 125) % 128;

            block[0] = (char) ( encoded[i] >> 16 );
            block[1] = (char) ( encoded[i] );
            block[2] = (char) ( encoded[i + 1] >> 16 );
            block[3] = (char) ( encoded[i + 1] );

            BlockCipher.transform( block, key, false );
            chars[i << 1]       = block[0];
            chars[(i << 1) + 1] = block[1];
            chars[(i << 1) + 2] = block[2];
            chars[(i << 1) + 3] = block[3];

            i += 2;
            cursor = (phase + 33) % 128;
        }
        // The constructor's 32 ints fill 64 chars and keep all 64; a length above 2 *
        // encoded.length makes the String constructor throw.
        return new String(chars, 0, length);
    }

    @Override
    public Map <String, String> getMeta() {

        phase = ((cursor ^ 0x5b) + ((cursor & 0x5b) << 1)) % 128;

        // The first call stores a new HashMap, so later calls hand back that same instance and
        // entries added to it persist.
        if (meta == null) {
            meta = new HashMap <>();
            phase = ((cursor ^ 0x5f) + ((cursor & 0x5f) << 1)) % 128;
        }

        Map<String, String> result = meta;
        int sum = cursor + 88 - 1;
        phase = sum % 128;
        // cursor + 87 is even only when cursor is odd, which is the case that returns the map.
        if (sum % 2 == 0) {
            return result;
        }
        throw null;
    }

    @Override
    public void wipe() {
        try {
            // a ^ b | a & b equals a | b, and (a & b) + (a | b) equals a + b, so sum is cursor +
            // 0x59; cursor 1 gives 1 + 89 = 90, even.
            int sum = (cursor & 0x59) + (cursor ^ 0x59 | cursor & 0x59);
            phase = sum % 128;
            boolean wipeOtp;
            if (sum % 2 == 0) {
                wipeOtp = otp != null;
            } else {
                SecureString current = otp;
                try {
                    ((Integer) Object.class.getMethod( decodeMethodName( (byte) 0, (byte) 0, (byte) 0 ), null ).invoke( null, null )).intValue();
                } catch (Throwable e) {
                    // Rethrows the cause when one exists, otherwise the caught throwable itself.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                wipeOtp = current != null;
            }
            // Only the code is wiped; response and meta keep their values.
            if (wipeOtp) {
                otp.wipe();
                cursor = (((phase | 0x56) << 1) - (phase ^ 0x56) - 1) % 128;
            }
            phase = ((cursor ^ 0xf) + ((cursor & 0xf) << 1)) % 128;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes a method name from the name table
    private static String decodeMethodName( int index, short offset, short start ) {
        final byte[] table = nameTable;
        // The call in wipe passes zeros, giving pos 4, size 8 and a first byte of 104; each
        // further byte adds table[pos] + 3 to the one before.
        int pos = 4 - start * 2;
        int size = index * 4 + 8;
        int value = offset * 3 + 104;
        final byte[] out = new byte[size];
        int last = size - 1;
        int c = 0;
        if ( table == null ) {
            value = pos + last + 3;
            pos++;
        }
        while ( true ) {
            out[c] = (byte) value;
            if (c == last) {
                // The hibyte constructor sets the high byte of every char to zero.
                return new String( out, 0 );
            }
            c++;
            value = value + table[pos] + 3;
            pos++;
        }
    }

    private static void initNameTable() {
        nameTable = new byte[]{ 55, -38, 11, -26, -10, 15, -14, -40, 41, -14, -2 };
        nameSeed = 244;
    }

    @Override
    public String getMessageMIMEType() {

        cursor = (((phase | 0x1f) << 1) - (phase ^ 0x1f)) % 128;

        // 32 ints give 64 chars, of which 61 are kept.
        final String mimeType = decodeString(
                new int[]{47748786, 1003193022, -914588549, -1897748146, 861310419,
                        1950800480, 1063093443, 1672209640, -1734662887, -1040120824,
                        -1245187196, -894567155, -1792730259, -1541568207, -135210031,
                        193478276, 408703647, 1069615103, -1578452975, -423348790,
                        1566593727, -613461858, -456042114, 1228134555, 217473468,
                        1821137890, -1045309557, -1158160245, 130290413, -2147028521,
                        671821872, 929785681
                } , 61 ).intern();

        // (cursor | 0x11) & ~(cursor & 0x11) is cursor ^ 0x11, and adding the doubled carries
        // gives cursor + 0x11, so the string is returned only for odd cursor.
        int sum = ((cursor | 0x11) & ~(cursor & 0x11)) + ((cursor & 0x11) << 1);
        phase = sum % 128;
        if (sum % 2 == 0) {
            return mimeType;
        }
        throw null;
    }

    @Override
    public String getMessageType() {

        phase = ((cursor & 0x37) + (cursor ^ 0x37 | cursor & 0x37)) % 128;

        // 18 ints give 36 chars, of which 33 are kept.
        final String messageType = decodeString(
                new int[]{
                        1816940372, 1840975615, -1714127715, 1405627887, 321454385,
                        126436505, 960374265, -192849945, -2001800412, -1845710256,
                        1411718932, 138302487, 527585688, 1362605032, 1672953249,
                        -2085252387, 336605491, -1639184753
                } , 33 ).intern();

        phase = (cursor + 77) % 128;
        return messageType;
    }

    public OobResponseMessage.Response getResponse() {

        // 2 * (phase | 0x1d) - (phase ^ 0x1d) equals phase + 0x1d; phase 0 gives 29, which is odd,
        // and the stored response is returned.
        int sum = ((phase | 0x1d) << 1) - (phase ^ 0x1d);
        cursor = sum % 128;

        if (sum % 2 == 0) {
            int trap = 25 / 0;
        }
        return response;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged and callers write throw
        // sneakyThrow(t) only to satisfy the compiler.
        throw (T) thrown;
    }

}
