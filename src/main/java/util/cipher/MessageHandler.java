/*
 * Declares seven operations over String and SecureString values: three return a String, one
 * returns a String array, one takes Credentials and may throw UnsupportedEncodingException or
 * CodedException, one checks a DocumentParser against a list of SecureString hosts, and one builds
 * Credentials from a message, a string map and a token.
 */
package util.cipher;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.List;

import unnamed.SecureString;
import util.errors.CodedException;
import util.xml.store.DocumentParser;

interface MessageHandler {

	String buildHeader(SecureString services, SecureString owner,
			SecureString member);

	String encodeRequest(String name, Credentials credentials)
			throws UnsupportedEncodingException, CodedException;

	String formatMessage(String body, String[] keys, SecureString providers);

	String[] splitFields(SecureString stream, SecureString uri,
			SecureString splitter, int padding, SecureString addLength);

	String computeSignature(SecureString key, SecureString algorithm, int modes,
			SecureString padding, SecureString iv, SecureString message,
			SecureString location, SecureString designator);

	boolean verifyResponse(DocumentParser store, List<SecureString> trustedHosts);

	Credentials createCredentials(String message, Hashtable<String, String> map,
			String token);

}
