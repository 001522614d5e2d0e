/*
 * Declares a cipher that is given a key and IV and then transforms byte arrays; both operations
 * may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface SymmetricCipher {
   void setKeyAndIv(byte[] key, byte[] iv) throws GeneralSecurityException;

   byte[] transform(byte[] input) throws GeneralSecurityException;
}
