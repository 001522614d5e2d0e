/*
 * A runtime exception that carries a numeric code beside its message and cause, while defaultCode
 * stays fixed at 1001.
 */
package util.vault;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

public class KeyVaultException extends IdpRuntimeException {
   private int defaultCode = 1001;
   private int code;

   public KeyVaultException(int code, String message, Throwable cause) {
      super(message, cause);
      this.code = code;
   }
}
