/*
 * Checked exception with an optional attempt count, which the no-argument constructor leaves null.
 */
package fr.mivaro.idn.core.errors;

public class TooManyFailedAttemptsError extends Exception {
   public Integer attempts;

   public TooManyFailedAttemptsError() {
   }

   public TooManyFailedAttemptsError(Integer attempts) {
      this.attempts = attempts;
   }
}
