/*
 * One operation maps a byte array through a byte key and integer mode.
 */
package util.cipher;

interface BlockCipher {

	byte[] transform(byte[] ticket, byte[] key, int opmode);
}
