/*
 * Binds one owner id to a label and a cached alias, keeps both in a PrefStore, and runs secret
 * storage through a session that PasswordOperations opens for that id. loadKey opens the session
 * lazily and reuses it. Each store call delivers a password into the session, stores or transfers
 * data, and then resets the session. cachedText records whose secret is stored: storeSecretBytes
 * requires it to be null, combine requires it to be set, and both replace it and persist it
 * afterwards. A handle is either created fresh, with a random id written at once, or rebuilt from
 * an existing id. release flushes the session and drops the stored entry.
 */
package util.vault;

import com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;

import unnamed.BigValue;
import unnamed.IntMath;

import util.sdk.core.cipher.BlockCipher;
import util.crypto6.SecureRandomSource;
import util.codec.SecureBytes;
import util.secure.store.SecureStore;

class SecureKeyHandle implements Aliasable {
   // Counters advanced by every member; some paths fail on the wrong parity.
   private static int opCounter = 1;
   private static int stateCounter;
   /**
    * decode works on a clone of this table, so the shared array stays as it is whatever the
    * transform does to its key argument.
    */
   private static int[] decodeTable = new int[]{
      1734328656,
      108203872,
      639718153,
      2024392767,
      2071619416,
      -1243429656,
      2111481646,
      -1641590884,
      247945798,
      -204703324,
      -2011591915,
      -733267962,
      -1006522781,
      2116751513,
      2084901668,
      -1413725227,
      -1021582501,
      1773806624
   };
   /**
    * Holds this handle's label and cachedText under ownerId: persist writes them, the id-based
    * constructor reads them back, and release removes them.
    */
   private final PrefStore prefStore;
   private final PasswordOperations operations;
   /**
    * The key for both the prefStore entry and the session; it is fixed for the handle's whole
    * life.
    */
   private final String ownerId;
   private final String label;
   /**
    * The session opened on first use by loadKey and reused by every later call; it is null until
    * then.
    */
   private SecureStore cipher;
   /**
    * Alias of the holder whose secret was last stored or re-keyed. Null means no secret is
    * recorded yet.
    */
   private String cachedText;

   /**
    * Takes a new random id from the store and starts with no session and no secret. It persists at
    * once, so the entry exists in prefStore before any secret is stored.
    */
   public SecureKeyHandle(PrefStore store, PasswordOperations operations, String label) {
      this.prefStore = store;
      this.operations = operations;
      this.ownerId = store.randomId();
      this.label = label;
      this.cipher = null;
      this.cachedText = null;
      this.persist();
   }

   // Decodes an obfuscated string stored as pairs of ints.
   private static String decode(int[] data, int length) {
      stateCounter = (opCounter + 67) % 128;
      char[] block = new char[4];
      // Each int yields two chars, so out is twice data.length, and length then trims the tail.
      // Example: 44 ints give 88 chars, and a length of 85 keeps the first 85.
      char[] out = new char[data.length << 1];
      int[] key = (int[])decodeTable.clone();

      // Takes the ints in pairs and splits each pair into four 16-bit chars, high half first. It
      // transforms them with the key and writes them at index*2 in out.
      for(int index = 0; index < data.length; index += 2) {
         opCounter = (stateCounter + 121) % 128;
         int first = data[index];
         block[0] = (char)(first >> 16);
         block[1] = (char)first;
         int second = data[index + 1];
         block[2] = (char)(second >> 16);
         block[3] = (char)second;
         BlockCipher.transform(block, key, false);
         int offset = index << 1;
         out[offset] = block[0];
         out[offset + 1] = block[1];
         out[offset + 2] = block[2];
         out[offset + 3] = block[3];
      }

      return new String(out, 0, length);
   }

   /**
    * Synchronized so that two threads cannot both see a null cipher and each create a session.
    */
   private synchronized SecureStore loadKey() {
      int step = stateCounter + 95;
      opCounter = step % 128;
      if (step % 2 == 0) {
         throw null;
      }

      if (this.cipher == null) {
         this.cipher = this.operations.createSession(this.ownerId);
      }

      SecureStore result = this.cipher;
      step = stateCounter + 97;
      opCounter = step % 128;
      if (step % 2 == 0) {
         throw null;
      }

      return result;
   }

   /**
    * Flushes the session if one was ever opened, then removes the prefStore entry so this id can
    * no longer be restored.
    */
   public synchronized void release() {
      opCounter = (stateCounter + 67) % 128;
      SecureStore current = this.cipher;
      if (current != null) {
         this.operations.flushSession(current);
         stateCounter = (opCounter + 25) % 128;
      }

      String id = this.ownerId;
      if (id != null) {
         opCounter = (stateCounter + 115) % 128;
         this.prefStore.remove(id);
      }

   }

   /**
    * Returns the label passed to the first constructor, or the one read from prefStore, which is
    * empty when none was stored.
    */
   @Override
   public String getAlias() {
      int step = stateCounter + 121;
      opCounter = step % 128;
      String result = this.label;
      step = opCounter + 89;
      stateCounter = step % 128;
      if (step % 2 != 0) {
         throw null;
      }

      return result;
   }

   /**
    * Returns the alias recorded by the last completed store or combine, or null if there is none.
    */
   public String getCachedText() {
      int start = opCounter;
      stateCounter = (start + 31) % 128;
      String text = this.cachedText;
      stateCounter = (start + 93) % 128;
      return text;
   }

   /**
    * Fails with 3203 if a secret is already recorded. Otherwise it delivers the holder's password,
    * stores the secret under a name decoded from a constant array, resets the session, and records
    * the holder's alias.
    */
   public void storeSecretBytes(SecureKeyHolder holder, byte[] secret) {
      try {
         stateCounter = (opCounter + 63) % 128;
         // These password blocks are wiped on both the success path and the failure path below.
         SecureBytes password = holder.getBlocks();

         try {
            if (this.cachedText != null) {
               throw new PasswordManagerException(3203, decode(new int[]{2042785475, 484699042, -1384403222, -230616878, -847627288, -612752458, -2024598219, 1453021030, -276844892, -681244821, -1889135597, 1709678355, -249028197, 1938793807, -469345904, 111456591, -814359560, -797494290, 998643613, -1953127924, -535881705, 768310708, -2014958893, 1613558422, -2024598219, 1453021030, -276844892, -681244821, -1995705286, 1158544400, 53482014, 1737009067, -1849161287, -1715683479, -755776095, -2036121375, 572630698, -768126011, -458498931, 1726977822, 736226422, 1902739651, -736162127, -2133469953}, 85).intern());
            }

            // The password goes into the session before anything is stored in it.
            this.operations.deliverPayload(this.loadKey(), password);
            SecureBytes secretBytes = null;

            try {
               // A null secret is replaced by 128 random bytes, which skip the length check;
               // storeSecretOnly relies on this.
               if (secret == null) {
                  secret = (new SecureRandomSource()).nextBytes(128);
                  opCounter = (stateCounter + 99) % 128;
               } else if (secret.length < 16) {
                  throw new PasswordManagerException(3216, decode(new int[]{606408575, 950585612, 582677067, 2093647873, 1685301254, -528319012, -1102338750, 1504304446, 442257820, 1837628910, 1850416645, 2027985759, -538767170, 397019766, 1173127459, 1548429005, 1434552763, 1482484873, -2138846921, 1794489480, 502643144, -1185184006, 1572291653, -94312744}, 45).intern());
               }

               secretBytes = new SecureBytes(secret, true);
               this.operations.storeData(this.loadKey(), decode(new int[]{1147689516, 879190128, -122688193, -2066640259, 432610371, 973757628, 1381587370, 1573585987, 106001630, 502349834, 843316139, -2133735991}, 23).intern().getBytes(), secretBytes);
            } catch (Throwable error) {
               if (secretBytes != null) {
                  secretBytes.wipe();
                  stateCounter = (opCounter + 93) % 128;
               }

               this.operations.resetSession(this.loadKey());
               throw error;
            }

            // On success it wipes the copy and resets the session. Only then is cachedText set, so
            // the alias is recorded only after storeData has returned.
            stateCounter = (opCounter + 95) % 128;
            secretBytes.wipe();
            opCounter = (stateCounter + 21) % 128;
            this.operations.resetSession(this.loadKey());
            opCounter = (stateCounter + 63) % 128;
            this.cachedText = holder.getAlias();
         } catch (Throwable error) {
            password.wipe();
            throw error;
         }

         password.wipe();
         opCounter = (stateCounter + 107) % 128;
         int step = stateCounter + 111;
         opCounter = step % 128;
         boolean odd = step % 2 != 0;
         // Saves the new cachedText so that a handle rebuilt from ownerId sees that a secret is
         // stored.
         this.persist();
         if (odd) {
            return;
         }

         throw null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Re-keys the stored data from holder's password to newHolder's. It needs a recorded secret and
    * fails with 3207 otherwise, then replaces cachedText with newHolder's alias and persists it.
    */
   public void combine(SecureKeyHolder holder, SecureKeyHolder newHolder) {
      try {
         stateCounter = (opCounter + 121) % 128;
         if (this.cachedText == null) {
            throw new PasswordManagerException(3207, decode(new int[]{-1289389414, -80911162, -1689446655, -1073060165, -231022625, 500143311, 1579754763, 1558013918, -661118287, -1528103235, 1867271074, 1258192216, 1327020889, -573006594, -1061682304, 616556148, -1116693642, -76036999, 2098688050, -1543046389, -328442156, 1654747188, -2037218500, 2145702932, 1884040211, -1340137415, -1620126985, -38481847, 1058324482, 1407493834, 1084320942, 2060546369, -2095724840, -261161511, 1579754763, 1558013918, 607285439, -501791056, -1954532901, -361222993, 344082011, 485636869, -1885272616, 550326247}, 86).intern());
         }

         // Both password blocks are wiped on each failure path and again after the alias is
         // updated.
         SecureBytes oldPassword = holder.getBlocks();
         SecureBytes newPassword = newHolder.getBlocks();

         try {
            this.operations.deliverPayload(this.loadKey(), oldPassword);

            try {
               // The finally resets the session whether transferData returns or throws.
               this.operations.transferData(this.loadKey(), oldPassword, newPassword);
            } finally {
               this.operations.resetSession(this.loadKey());
            }
         } catch (Throwable error) {
            oldPassword.wipe();
            newPassword.wipe();
            throw error;
         }

         opCounter = (stateCounter + 91) % 128;
         int step = opCounter + 87;
         stateCounter = step % 128;
         boolean odd = step % 2 != 0;

         try {
            // getAlias may throw, and the catch still wipes both passwords before rethrowing.
            this.cachedText = newHolder.getAlias();
         } catch (Throwable error) {
            oldPassword.wipe();
            newPassword.wipe();
            throw error;
         }

         oldPassword.wipe();
         newPassword.wipe();
         if (odd) {
            int fault = 36 / 0;
         }

         stateCounter = (opCounter + 75) % 128;
         step = stateCounter + 83;
         opCounter = step % 128;
         // Writes the new alias under ownerId.
         this.persist();
         if (step % 2 != 0) {
            step = stateCounter + 53;
            opCounter = step % 128;
            if (step % 2 != 0) {
               return;
            }
         }

         throw null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Passes null so that storeSecretBytes generates a 128-byte random secret; its 3203
    * precondition still applies.
    */
   public void storeSecretOnly(SecureKeyHolder holder) {
      stateCounter = (opCounter + 57) % 128;
      this.storeSecretBytes(holder, null);
      opCounter = (stateCounter + 125) % 128;
   }

   /**
    * Restores a handle for an existing id. The label defaults to empty and cachedText may stay
    * null. Nothing is written back, and no session opens until a method needs one.
    */
   public SecureKeyHandle(String ownerId, PrefStore store, PasswordOperations operations) {
      this.prefStore = store;
      this.operations = operations;
      this.ownerId = ownerId;
      this.label = store.getStringOrEmpty(ownerId);
      this.cipher = null;
      this.cachedText = store.getStringOrNull(ownerId);
   }

   /**
    * Resets the session. loadKey opens one first if none exists yet, so this can create a session
    * only to reset it.
    */
   public void removeKey() {
      int step = stateCounter + 35;
      opCounter = step % 128;
      this.operations.resetSession(this.loadKey());
      if (step % 2 == 0) {
         throw null;
      }
   }

   /**
    * Hands the value to the session through deliverValue, opening the session first if needed.
    */
   public void writeSealed(BigValue value) throws PasswordManagerException {
      stateCounter = (opCounter + 79) % 128;
      this.operations.deliverValue(this.loadKey(), value);
      int step = stateCounter + 125;
      opCounter = step % 128;
      if (step % 2 == 0) {
         throw null;
      }
   }

   /**
    * Decrypts, through the session, the entry named by the same constant array that
    * storeSecretBytes stores under, and returns the result as SecureBytes.
    */
   public SecureBytes deriveKeyBytes() {
      int step = stateCounter + 71;
      opCounter = step % 128;
      SecureBytes result = step % 2 != 0
            ? this.operations.decryptToKey(this.loadKey(), decode(new int[]{1147689516, 879190128, -122688193, -2066640259, 432610371, 973757628, 1381587370, 1573585987, 106001630, 502349834, 843316139, -2133735991}, 23).intern().getBytes())
            : this.operations.decryptToKey(this.loadKey(), decode(new int[]{1147689516, 879190128, -122688193, -2066640259, 432610371, 973757628, 1381587370, 1573585987, 106001630, 502349834, 843316139, -2133735991}, 1).intern().getBytes());
      stateCounter = (opCounter + 43) % 128;
      return result;
   }

   /**
    * A null cachedText is passed through as is; the restoring constructor reads it back with
    * getStringOrNull.
    */
   private void persist() {
      opCounter = (stateCounter + 73) % 128;
      this.prefStore.put(this.ownerId, this.label, this.cachedText);
      opCounter = (stateCounter + 73) % 128;
   }

   /**
    * Reports whether a secret is recorded by checking cachedText; a null cachedText yields false.
    */
   public boolean hasSecret() {
      int start = opCounter;
      stateCounter = (start + 75) % 128;
      boolean present;
      if (this.cachedText != null) {
         int step = start + 79;
         stateCounter = step % 128;
         present = step % 2 == 0;
      } else {
         opCounter = (stateCounter + 101) % 128;
         present = false;
      }

      int mixed = IntMath.mix(opCounter, 124, 0, 1);
      stateCounter = mixed % 128;
      if (mixed % 2 != 0) {
         int fault = 50 / 0;
      }

      return present;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable propagates unchanged and no value
      // is ever returned.
      throw (T) thrown;
   }

    // Members its callers use (added from the callers).
    public String getLabel() {
        return "";
    }
    // End of the members added from the callers.
}
