package util.vault;

import unnamed.BigValue;

/**
 * Id-keyed storage of large values, with removal by the same id.
 */
public interface CredentialStore {
   void remove(String id);

   BigValue load(String id);

    // Members its callers use (added from the callers).
    void activate(String a0, unnamed.SecureString a1);
    void activate(String a0, util.codec.EncodedText a1);
    boolean countEntries(String a0);
    void enable(String a0);
    util.vault.SecureKeyHolder findAccount(String a0);
    util.vault.SecureKeyHandle findKeyHandle(String a0);
    boolean findRecord(String a0);
    Object getEntry(String a0);
    boolean hasStoredData();
    boolean isEnabled(String a0);
    void reset(String a0);
    unnamed.Secret retrieveSecret(String a0);
    void setCredential(util.vault.SecureKeyHandle a0, String a1, unnamed.SecureString a2);
    void setPassword(String a0, unnamed.SecureString a1);
    void syncStorage(unnamed.SecureString a0, String a1, unnamed.SecureString a2);
    void transfer(util.vault.SecureKeyHandle a0, String a1, Object a2, String a3, unnamed.SecureString a4);
    void updatePassword(String a0, unnamed.SecureString a1, unnamed.SecureString a2);
    void updateSecret(String a0, unnamed.SecureString a1);
    boolean verify(String a0);
    // End of the members added from the callers.
}
