/*
 * Declares the operations of a per-user credential store, most of them keyed by a username, id or
 * alias string. They cover loading and removing entries, setting, changing, syncing and
 * transferring credentials, enabling and resetting accounts, and checking a password. Passwords
 * and passphrases pass as SecureString, and retrieved secrets come back as SecureBytes, rather
 * than as plain String. Lookups return the vault's own types, such as SecureKeyHolder,
 * SecureKeyHandle or Aliasable.
 */
package util.vault;


import unnamed.Secret;
import unnamed.SecureString;
import util.codec.SecureBytes;

/**
 * Id-keyed storage of large values, with removal by the same id (the password manager's store).
 */
public interface CredentialStore {
   void remove(String id);

   Secret load(String id);

   void activate(String username, SecureString password);

   void changeCredentials(String username, SecureString passphrase, SecureString password);

   int countEntries(String username);

   void enable(String username);

   SecureKeyHolder findAccount(String account);

   SecureKeyHandle findRecord(String alias);

   Aliasable getEntry(String username);

   boolean hasStoredData();

   boolean isEnabled(String username);

   void reset(String username);

   SecureBytes retrieveSecret(String username);

   void setCredential(Aliasable alias, String username, SecureString password);

   void syncStorage(SecureString alias, String username, SecureString password);

   void transfer(Aliasable oldAlias, String oldAccount, SecureString oldSecret, String newAccount, SecureString newSecret);

   void updateAccount(String username, SecureString secret);

   void updateSecret(String username, SecureString newPassword);

   boolean verify(String password);
}
