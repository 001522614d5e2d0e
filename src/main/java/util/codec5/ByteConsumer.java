/*
 * Callback contract for code that hands over a byte array to be consumed.
 */
package util.codec5;

public interface ByteConsumer {
	public void accept(byte[] bytes);
}
