/*
 * Contract for turning a data array into a new array under a seed.
 */
package util.fingerprint.transform;

public interface ByteTransform {
   byte[] transform(byte[] data, byte[] seed);
}
