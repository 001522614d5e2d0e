/*
 * Manages one stored password through a CredentialStore, keyed by a fixed alias that decode
 * rebuilds at runtime. One constructor makes sure a record exists under that alias, and the other
 * only records an error. Each public operation first calls ensureInitialized and then hands the
 * alias and any passwords to the store, usually while holding the store's monitor. Logging in with
 * a password re-keys four aliased entries under the fixed alias and requires exactly four to be
 * counted before activating. Reset logs out, removes those entries, clears a preferences file and
 * releases SecurityHub.
 */
package util.vault;

import android.content.Context;
import android.content.SharedPreferences;

import com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;

import unnamed.SecureString;
import unnamed.ContextHolder;
import unnamed.PasswordManagerApi;
import util.codec5.HexCodec;
import util.auth.error.AuthFailure2;
import util.auth.error.SecurityHub;
import util.sdk.core.security.StorageSession;
import util.codec.Codec;
import util.codec.EncodedText;

public class PasswordManagerImpl implements PasswordManagerApi, unnamed.PasswordManager {
  // encoded string tables and offsets used to rebuild the string constants
  private static byte[] methodNameData;
  private static byte[] nameData;
  private static byte[] stringData;
  private static short[] wideStringData;
  private static int charOffset;
  private static int lengthOffset;
  private static int indexOffset;

  /**
   * Shared store and also the lock object for the private helpers; the nested synchronized blocks
   * re-enter the same monitor, so they do not deadlock. It is null when built from an error.
   */
  private final CredentialStore storage;
  /**
   * Set only by the error constructor; while it is non-null, ensureInitialized turns every public
   * call into a PasswordManagerException with code 3237.
   */
  private AuthFailure2 lastError = null;

  static {
    methodNameData = new byte[]{};
    nameData = new byte[]{};
    stringData = new byte[]{};
    charOffset = -230962024;
    lengthOffset = 167074377;
    indexOffset = -32433237;
  }

  /**
   * Creates the fixed-alias record by calling reset when findRecord returns null, so later calls
   * can assume it exists.
   */
  public PasswordManagerImpl(final CredentialStore storage) throws PasswordManagerException {
    this.storage = storage;
    if (storage.findRecord(decode((byte) 0, -167074362, (short) 16, 32433237, 230962095).intern()) == null) {
      storage.reset(decode((byte) 0, -167074362, (short) 16, 32433237, 230962095).intern());
    }
  }

  public PasswordManagerImpl(final AuthFailure2 error) {
    this.storage = null;
    this.lastError = error;
  }

  /**
   * Gate called at the start of each public operation; the message comes from the stored failure
   * through failureMessage.
   */
  public void ensureInitialized() {
    if (lastError != null) {
      throw sneakyThrow(new PasswordManagerException(3237, failureMessage(lastError)));
    }
  }

  /**
   * Checks for null and initialization, then saves and activates the password. An AuthFailure2 is
   * rewrapped with code 3237, and a PasswordManagerException is rethrown unchanged without being
   * declared.
   */
  @Override
  public void login(final SecureString v) {
    Codec.requireAllNonNull(new Object[]{v});
    ensureInitialized();
    try {
      savePassword(v);
    } catch (AuthFailure2 error) {
      throw sneakyThrow(new PasswordManagerException(3237, failureMessage(error)));
    } catch (PasswordManagerException error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * Validation and activation run under one lock, so no other helper can change the entries
   * between the check and activate.
   */
  private void savePassword(final SecureString password) throws PasswordManagerException, AuthFailure2 {
    synchronized (storage) {
      validateStoredEntries(password);
      storage.activate(decode((byte) 0, -167074362, (short) 16, 32433237, 230962095).intern(), password);
    }
  }

  /**
   * Each of the four aliases is moved under the fixed alias before the count is checked.
   */
  private void validateStoredEntries(final SecureString pass) throws PasswordManagerException {
    synchronized (storage) {
      updateEntry(decode((byte) 0, -167074374, (short) 11, 32433487, 230962103).intern(), pass);
      updateEntry(decode((byte) 0, -167074372, (short) 106, 32433489, 230962108).intern(), pass);
      updateEntry(decode((byte) 0, -167074363, (short) -88, 32433493, 230962107).intern(), pass);
      updateEntry(decode((byte) 0, -167074366, (short) -73, 32433506, 230962094).intern(), pass);

      // Exactly four entries must now belong to the fixed alias. A missing or extra entry fails
      // with code 3210.
      if (storage.countEntries(decode((byte) 0, -167074362, (short) 16, 32433237, 230962095).intern()) != 4) {
        throw new PasswordManagerException(3210,
            decode((byte) 0, -167074203, (short) 33, 32433314, 230962108).intern());
      }
    }
  }

  /**
   * If the alias has no record, its entry gets the credential directly. A record with a null alias
   * also just gets the credential. Otherwise the owning account decides what happens.
   */
  private void updateEntry(final String alias, final SecureString password) throws PasswordManagerException {
    final SecureKeyHandle key = storage.findRecord(alias);
    if (key == null) {
      final SecureKeyHandle entry = (SecureKeyHandle) storage.getEntry(alias);
      storage.setCredential(entry, decode((byte) 0, -167074362, (short) 16, 32433237, 230962095).intern(), password);
      return;
    }

    final String sAlias = key.getAlias();
    if (null == sAlias) {
      storage.setCredential(key, decode((byte) 0, -167074362, (short) 16, 32433237, 230962095).intern(), password);
      return;
    }

    // A record that names an account which cannot be found fails with code 3210.
    final SecureKeyHolder pefEntry = storage.findAccount(sAlias);
    if (pefEntry == null) {
      throw new PasswordManagerException(3210,
          decode((byte) 0, -167074203, (short) 33, 32433314, 230962108).intern());
    }

    // Nothing is done when the account's label already equals the fixed alias. An external account
    // with another label is rejected, and any other label is transferred to the fixed alias with
    // the password.
    if (!decode((byte) 0, -167074362, (short) 16, 32433237, 230962095).intern().equals(pefEntry.getLabel())) {
      if (pefEntry.isExternal()) {
        throw new PasswordManagerException(3210,
            decode((byte) 0, -167074203, (short) 33, 32433314, 230962108).intern());
      }
      storage.transfer(key, pefEntry.getLabel(), null,
          decode((byte) 0, -167074362, (short) 16, 32433237, 230962095).intern(), password);
    }
  }

  /**
   * Always returns true when it completes. Any failure in the removal or preferences steps
   * propagates instead.
   */
  public boolean reset() {
    ensureInitialized();
    try {
      logout();
    } catch (final Exception e) {
      // a failed logout does not stop the reset
    }
    storage.remove(decode((byte) 0, -167074372, (short) 106, 32433489, 230962108).intern());
    storage.remove(decode((byte) 0, -167074374, (short) 11, 32433487, 230962103).intern());
    storage.remove(decode((byte) 0, -167074363, (short) -88, 32433493, 230962107).intern());
    storage.remove(decode((byte) 0, -167074366, (short) -73, 32433506, 230962094).intern());
    final Context context = ContextHolder.getContext();
    final String preferencesName = decode((byte) 0, -167074358, (short) -12, 32433516, 230962104).intern();
    final SharedPreferences preferences;
    try {
      // the preferences are opened through reflection with encoded class and method names
      final byte seed = nameData[30];
      // Both names are rebuilt from nameData using its entries at 0 and 30 as seeds. The looked-up
      // method takes a String and an int, and is called with the rebuilt name and mode 0.
      final Class<?> contextClass = Class.forName(decodeName((byte) -seed, nameData[0], (byte) -seed));
      final byte first = nameData[0];
      preferences = (SharedPreferences) contextClass.getMethod(decodeName(first, (byte) -nameData[30], first),
          String.class, int.class).invoke(context, preferencesName, 0);
    } catch (Throwable e) {
      // Reflection wraps the invoked method's exception, so its cause is thrown to keep the
      // original type visible to callers.
      final Throwable cause = e.getCause();
      throw sneakyThrow(cause != null ? cause : e);
    }
    // commit writes the cleared preferences synchronously before SecurityHub is released.
    preferences.edit().clear().commit();
    SecurityHub.release();

    return true;
  }

  /**
   * Logs in with a built-in default password instead of one supplied by the caller, using the same
   * error mapping as login(SecureString).
   */
  public void login() {
    ensureInitialized();
    try {
      storeDefaultPassword();
    } catch (AuthFailure2 failure2) {
      throw sneakyThrow(new PasswordManagerException(3237, failureMessage(failure2)));
    } catch (PasswordManagerException failure) {
      throw sneakyThrow(failure);
    }
  }

  private void storeDefaultPassword() throws PasswordManagerException, AuthFailure2 {
    synchronized (storage) {
      // Each call builds a fresh EncodedText from the hex-decoded constant, so savePassword and
      // the second activate each receive their own instance.
      savePassword(new EncodedText(HexCodec.decode(
          decode((byte) 0, -167074313, (short) 97, 32433251, 230962078).intern()), true));
      storage.activate(decode((byte) 0, -167074362, (short) 16, 32433237, 230962095).intern(),
          new EncodedText(HexCodec.decode(
              decode((byte) 0, -167074313, (short) 97, 32433251, 230962078).intern()), true));
    }
  }

  @Override
  public void setPassword(final SecureString v) {
    Codec.requireAllNonNull(new Object[]{v});
    ensureInitialized();
    writePassword(v);
  }

  private void writePassword(final SecureString password) {
    synchronized (storage) {
      storage.updateSecret(decode((byte) 0, -167074362, (short) 16, 32433237, 230962095).intern(), password);
    }
  }

  @Override
  public boolean isPasswordSet() {
    ensureInitialized();
    return passwordExists();
  }

  private boolean passwordExists() {
    synchronized (storage) {
      return storage.verify(decode((byte) 0, -167074362, (short) 16, 32433237, 230962095).intern());
    }
  }

  public boolean isMigrationFromSDK2xNeeded() {
    ensureInitialized();
    return storage.hasStoredData();
  }

  public void migrateTokenPasswordFromSDK2x(final SecureString oldPassword,
      final SecureString newPassword) {
    ensureInitialized();
    storage.syncStorage(oldPassword,
        decode((byte) 0, -167074362, (short) 16, 32433237, 230962095).intern(),
        newPassword);
  }

  /**
   * The finally block releases the storage session even when enable throws.
   */
  public void logout() {
    ensureInitialized();
    try {
      storage.enable(decode((byte) 0, -167074362, (short) 16, 32433237, 230962095).intern());
    } finally {
      StorageSession.releaseStorage();
    }
  }

  @Override
  public boolean isLoggedIn() {
    ensureInitialized();
    return isLoggedInState();
  }

  private boolean isLoggedInState() {
    synchronized (storage) {
      return storage.isEnabled(decode((byte) 0, -167074362, (short) 16, 32433237, 230962095).intern());
    }
  }

  public void changePassword(final SecureString oldPassword,
      final SecureString newPassword) {
    Codec.requireAllNonNull(new Object[]{oldPassword, newPassword});
    ensureInitialized();
    replacePassword(oldPassword, newPassword);
  }

  private void replacePassword(final SecureString oldPassword,
      final SecureString newPassword) {
    synchronized (storage) {
      storage.changeCredentials(decode((byte) 0, -167074362, (short) 16, 32433237, 230962095).intern(),
          oldPassword, newPassword);
    }
  }

  public void removePassword(final SecureString password) {
    Codec.requireAllNonNull(new Object[]{password});
    ensureInitialized();
    storePassword(password);
  }

  private void storePassword(final SecureString password) {
    synchronized (storage) {
      storage.updateAccount(decode((byte) 0, -167074362, (short) 16, 32433237, 230962095).intern(), password);
    }
  }

  // reads the failure's message through a method looked up by its encoded name
  private static String failureMessage(final AuthFailure2 failure) {
    try {
      // The method name is rebuilt with all-zero seeds and called with no arguments on the
      // failure.
      return (String) AuthFailure2.class.getMethod(decodeMethodName((byte) 0, (byte) 0, (byte) 0))
          .invoke(failure);
    } catch (Throwable e) {
      final Throwable cause = e.getCause();
      throw sneakyThrow(cause != null ? cause : e);
    }
  }

  // rebuilds an encoded string constant from the string tables
  private static String decode(byte mask, int lengthSeed, short delta, int indexSeed, int charSeed) {
    final StringBuilder builder = new StringBuilder();
    // With the common alias arguments, -167074362 plus lengthOffset 167074377 gives a length of
    // 15. A sum of -1 means the length is read from the table instead.
    int length = lengthSeed + lengthOffset;
    final boolean fromTable = length == -1;
    if (fromTable) {
      if (stringData != null) {
        length = (byte) (stringData[indexOffset + indexSeed] + lengthOffset);
      } else {
        length = (short) (wideStringData[indexOffset + indexSeed] + lengthOffset);
      }
    }
    if (length > 0) {
      // Reading runs backwards. For the alias, 32433237 + 15 - 2 - 32433237 gives 13, and each
      // loop step decrements the index down to 0.
      int index = indexSeed + length - 2 + indexOffset + (fromTable ? 1 : 0);
      // The first character comes from the seeds alone. Each later one adds a table byte plus
      // delta, XORed with mask, to the previous character.
      char current = (char) (charSeed + charOffset);
      builder.append(current);
      for (int i = 1; i < length; i++) {
        final short step;
        if (stringData == null) {
          step = (short) (wideStringData[index] + delta);
        } else {
          step = (byte) (stringData[index] + delta);
        }
        index--;
        current += step ^ mask;
        builder.append(current);
      }
    }
    return builder.toString();
  }

  // rebuilds an encoded method name used for reflection
  private static String decodeMethodName(byte offsetSeed, byte lengthSeed, int valueSeed) {
    // With all-zero seeds, reading starts at index 4 with value 103 and builds 10 bytes.
    int index = offsetSeed * 2 + 4;
    int value = 103 - valueSeed * 4;
    final int length = lengthSeed * 3 + 10;
    final byte[] data = methodNameData;
    final byte[] result = new byte[length];
    final int last = length - 1;
    int position = 0;
    if (data == null) {
      index++;
      value = last + value - 7;
    }
    while (true) {
      result[position] = (byte) value;
      if (position == last) {
        // The two-argument String constructor uses high byte 0, so each byte becomes one
        // character.
        return new String(result, 0);
      }
      position++;
      final byte step = data[index];
      index++;
      // Each byte is the previous value plus the next table byte minus 7, so the table holds
      // differences rather than characters.
      value = value + step - 7;
    }
  }

  // rebuilds an encoded class or method name used for reflection
  private static String decodeName(byte valueSeed, byte lengthSeed, short offsetSeed) {
    final byte[] data = nameData;
    // Length, start index and first value are linear in the seeds. For example, lengthSeed 1 gives
    // 20 bytes and offsetSeed 1 starts at index 4.
    final int length = 23 - lengthSeed * 3;
    int index = 26 - offsetSeed * 22;
    int value = 103 - valueSeed * 6;
    final byte[] result = new byte[length];
    final int last = length - 1;
    int position = 0;
    if (data == null) {
      value = index - last - 8;
      index++;
    }
    while (true) {
      result[position] = (byte) value;
      if (position == last) {
        return new String(result, 0);
      }
      // Each next byte subtracts the table byte and 8 from the previous value.
      value = value - data[index] - 8;
      position++;
      index++;
    }
  }

  // throws any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
