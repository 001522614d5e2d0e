/*
 * AutoValue-generated immutable result holding an authentication status, a message and an expiry.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AuthResult
{
  public abstract Status2 status();
  
  public abstract String message();
  
  public abstract long expiry();
  
  public static enum Status2
  {
    OK,  BAD_CONFIG,  AUTH_ERROR;
  }
}
