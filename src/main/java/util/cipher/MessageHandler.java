package util.cipher;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.List;

import unnamed.ConfigEntry;
import util.errors.CodedException;
import util.xml.store.DocumentParser;

interface MessageHandler {

	String buildHeader(ConfigEntry services, ConfigEntry owner,
			ConfigEntry member);

	String encodeRequest(String name, Credentials credentials)
			throws UnsupportedEncodingException, CodedException;

	String formatMessage(String body, String[] keys, ConfigEntry providers);

	String[] splitFields(ConfigEntry stream, ConfigEntry uri,
			ConfigEntry splitter, int padding, ConfigEntry addLength);

	String computeSignature(ConfigEntry key, ConfigEntry algorithm, int modes,
			ConfigEntry padding, ConfigEntry iv, ConfigEntry message,
			ConfigEntry location, ConfigEntry designator);

	boolean verifyResponse(DocumentParser store, List<ConfigEntry> trustedHosts);

	Credentials createCredentials(String message, Hashtable<String, String> map,
			String token);

    // Members its callers use (added from the callers).
    util.cipher.Linker createCredentials(String a0, java.util.Hashtable<String, String> a1, String a2);
    String encodeRequest(String a0, util.cipher.Linker a1);
    // End of the members added from the callers.
}
