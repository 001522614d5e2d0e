/*
 * Creates JCA objects by algorithm name with an optional Provider; the two nested factories build
 * Cipher and Mac instances. A null provider means the installed providers are searched in
 * preference order, and otherwise only the given provider is used.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

public interface InstanceFactory<T> {
   final class CipherFactory implements InstanceFactory {
      @Override
      public final Object create(String cipherName, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
         return provider == null ? Cipher.getInstance(cipherName) : Cipher.getInstance(cipherName, provider);
      }
   }

   final class MacFactory implements InstanceFactory {
      @Override
      public final Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException {
         return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
      }
   }

   /**
    * Throws NoSuchAlgorithmException when no provider supports the name, and
    * NoSuchPaddingException for an unsupported cipher padding.
    */
   T create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
