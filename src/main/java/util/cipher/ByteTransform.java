/*
 * Declares one operation that maps a SecureString configuration and a byte array to bytes.
 */
package util.cipher;

import unnamed.SecureString;

interface ByteTransform {
	byte[] apply(SecureString cfg, byte[] data);
}
