/*
 * Holds a byte array as a primitive ASN.1 value and encodes it as tag byte 23, a length and the
 * raw bytes; equality and hashing both work over the content.
 */
package util.asn12;

import util.bytes2.ByteArrays;
import util.bytes2.OidNames;

public class OctetString2 extends ASN1Primitive {

    /**
     * Shares the array passed to the constructor, so later changes by the caller show up in
     * encodings and comparisons.
     */
    private byte[] octets;

    public OctetString2(byte[] string) {
        octets = string;
    }

    @Override
    public int encodedLength() {
        int length = octets.length;
        // One tag byte, plus the length field, plus the content. For example, 5 octets with a
        // one-byte length field give 7.
        return BlockLinker.lengthOfLength(length) + 1 + length;
    }

    @Override
    public boolean asn1Equals(ASN1Primitive other) {
        if (!(other instanceof OctetString2)) {
            return false;
        }

        return ByteArrays.areEqual(this.octets, ((OctetString2) other).octets);
    }

    @Override
    public void encode(NativeBridge2 nb) {
        nb.writeByte(23);
        int len = octets.length;
        nb.writeLength(len);
        for (int i = 0; i != len; i++) {
            nb.writeByte(octets[i]);
        }
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashCode(octets);
    }

    @Override
    public String toString() {
        return OidNames.fromByteArray(octets);
    }

}
