/*
 * Exposes a string value with operations to refresh and test validity.
 */
package util.cipher;

public interface Credentials {

	String getValue();

	void refresh();

	boolean isValid();

}
