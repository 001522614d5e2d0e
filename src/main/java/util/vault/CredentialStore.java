package util.vault;

import unnamed.BigValue;

/**
 * Id-keyed storage of large values, with removal by the same id.
 */
public interface CredentialStore {
   void remove(String id);

   BigValue load(String id);
}
