package util.xml.store;

import java.util.Hashtable;

import unnamed.ConfigEntry;

public interface ConfigStore {
      Hashtable<String, String> loadProperties(String input);
       String replaceValue(String input1, String input2, ConfigEntry input);
       void removeEntry(String input);
       ConfigEntry[] findNodes(String input1, String input2);
       String describe();
       ConfigEntry[] listEntries(String input);
       String resolve(String input1, String input2);
       String lookup(String input);
}
