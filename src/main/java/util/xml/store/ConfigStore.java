/*
 * Declares a string-keyed configuration store: loading properties into a Hashtable, looking up,
 * resolving and replacing values, removing entries, and returning found or listed entries as
 * SecureString arrays, with several operations able to fail with CodedException.
 */
package util.xml.store;

import java.util.Hashtable;

import unnamed.SecureString;
import util.errors.CodedException;

public interface ConfigStore {
      Hashtable<String, String> loadProperties(String input) throws CodedException;
       String replaceValue(String input1, String input2, SecureString input);
       void removeEntry(String input) throws CodedException;
       SecureString[] findNodes(String input1, String input2) throws CodedException;
       String describe();
       SecureString[] listEntries(String input) throws CodedException;
       String resolve(String input1, String input2);
       String lookup(String input) throws CodedException;
}
