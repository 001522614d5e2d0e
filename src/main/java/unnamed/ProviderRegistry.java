/*
 * Keeps a process-wide map from names to Provider3 instances and a lazily created singleton that
 * fills it with up to six serializer and deserializer providers. Each name is built by
 * decryptString from charTable using a length, key and offset. The static counters toggleState and
 * flowState change on each call, and their parity decides whether a method returns its value or
 * throws. getProvider and hasProvider look names up in the shared map.
 */
package unnamed;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

import java.util.HashMap;

import util.serial.CharSerializer;
import util.serial.ContentDeserializer;
import util.serial.MessageCodec;
import util.serial.RequestSerializer;
import util.serial.ResponseDeserializer;
import util.serial.StringSerializer;

public final class ProviderRegistry
{
  public static ProviderRegistry instance;
  // Counters that steer the branches; their odd/even values pick the path taken.
  public static int toggleState;
  public static int flowState = 1;
  public static char[] charTable = {};
  /**
   * Static, so it is shared by every instance; getInstance fills it and getProvider and
   * hasProvider read it.
   */
  public static final HashMap<String, Provider3> providers = new HashMap();

static {
      // Runs once at class load; with toggleState still zero, flowState becomes (0 + 109) % 128 =
      // 109.
      int next = toggleState + 109;
      flowState = next % 128;
}

  public static synchronized ProviderRegistry getInstance()
  {
    // The method is synchronized on the class, so only the first caller fills the map, and each
    // containsKey check keeps any entry already present.
    if (instance == null)
    {
      instance = new ProviderRegistry();
      // Each name is computed twice, once for the check and once for the put; intern makes both
      // calls yield the same String instance.
      if (!providers.containsKey(decryptString(55, '\u2659', 0).intern())) {
        providers.put(decryptString(55, '\u2659', 0).intern(), new ContentDeserializer());
      }
      if (!providers.containsKey(decryptString(63, '\ud237', 55).intern())) {
        providers.put(decryptString(63, '\ud237', 55).intern(), new CharSerializer());
      }
      if (!providers.containsKey(decryptString(49, '\ub834', 118).intern())) {
        providers.put(decryptString(49, '\ub834', 118).intern(), new MessageCodec());
        int next = flowState + 41;
        toggleState = next % 128;
      }
      if (!providers.containsKey(decryptString(49, '\u735a', 167).intern())) {
        providers.put(decryptString(49, '\u735a', 167).intern(), new RequestSerializer());
      }
      if (!providers.containsKey(decryptString(53, '\0', 216).intern())) {
        providers.put(decryptString(53, '\0', 216).intern(), new ResponseDeserializer());
      }
      if (!providers.containsKey(decryptString(61, '\0', 269).intern())) {
        providers.put(decryptString(61, '\0', 269).intern(), new StringSerializer());
      }
    }
    ProviderRegistry result = instance;
    int next = toggleState + 103;
    flowState = next % 128;
    // The caller receives the instance only when the updated counter value is odd.
    if (next % 2 != 0) {
      return result;
    }
    throw null;
  }
  /**
   * Builds a string of the given length from charTable entries starting at offset, combining each
   * with its index and the key; the counter parity at each step picks which of two formulas is
   * used.
   */
  public static String decryptString(int length, char key, int offset) {
      char[] chars = new char[length];
      int next = toggleState + 45;
      flowState = next % 128;
      int i = 0;
      while (i < length) {
          int step = flowState + 51;
          toggleState = step % 128;
          if (step % 2 != 0) {
              chars[i] = (char)(charTable[offset >>> i] - (i - -3693090002659488571L) & key);
              i += 10;
              continue;
          }
          chars[i] = (char)(charTable[offset + i] ^ i * -3693090002659488571L ^ key);
          i++;
      }
      return new String(chars);
  }
  
    
    public final synchronized Provider3 getProvider(String name)
    {
        int next = flowState + 43;
        toggleState = next % 128;
        // An unknown name raises IdpRuntimeException with a message built by decryptString rather
        // than returning null.
        if (!providers.containsKey(name)) {
            throw new IdpRuntimeException(decryptString(59, '\u6f39', 432).intern());
        }
        Provider3 provider = providers.get(name);
        int check = toggleState + 15;
        flowState = check % 128;
        if (check % 2 != 0) {
            return provider;
        }
        throw null;
    }
  
  public static boolean hasProvider(String name) {
    int next = flowState + 71;
    toggleState = next % 128;
    // Reads the static map without calling getInstance, so the built-in names are found only once
    // the map has been filled.
    boolean found = providers.containsKey(name);
    int check = flowState + 69;
    toggleState = check % 128;
    if (check % 2 == 0) {
      return found;
    }
    throw null;
  }
}
