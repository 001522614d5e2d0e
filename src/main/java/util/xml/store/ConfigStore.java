package util.xml.store;

import java.util.Hashtable;

import unnamed.SecureString;

public interface ConfigStore {
      Hashtable<String, String> loadProperties(String input);
       String replaceValue(String input1, String input2, SecureString input);
       void removeEntry(String input);
       SecureString[] findNodes(String input1, String input2);
       String describe();
       SecureString[] listEntries(String input);
       String resolve(String input1, String input2);
       String lookup(String input);
}
