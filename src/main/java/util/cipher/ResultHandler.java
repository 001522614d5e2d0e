/*
 * Declares callbacks that report a reason, render or submit a Request, and verify an entry against
 * cached name and SecureString pairs.
 */
package util.cipher;

import android.util.Pair;

import java.util.List;

import unnamed.SecureString;
import unnamed.Request;

public interface ResultHandler {
	void report(String reason);
	String render(Request request);
	void submit(Request request);
	int verify(SecureString entry, List<Pair<String, SecureString>> fullCache);
}
