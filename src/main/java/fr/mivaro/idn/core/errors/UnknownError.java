/*
 * Checked exception that also keeps its message in a public field; both are null without
 * arguments.
 */
package fr.mivaro.idn.core.errors;

public class UnknownError extends Exception {
   public String message;

   public UnknownError() {
   }

   public UnknownError(String message) {
      super(message);
      this.message = message;
   }
}
