package util.codec4;

public class IntOps
{
   /**
    * Follows Java semantics. The sign follows a, and b == 0 throws ArithmeticException.
    */
   public static int remainder(int a, int b) {
      return a % b;
   }

   public static int multiplyAdd(int a, int b, int c) {
      // Note the argument order: the result is a*c + b, not a*b + c.
      return a * c + b;
   }

   public static int quotient(int a, int b) {
      return a / b;
   }

   public static int wrapDecrement(int a, int b) {
      // For a in [0, b) this steps back by one with wraparound. For example, (0 + 4 - 1) % 4 = 3.
      return (a + b - 1) % b;
   }

    // Members its callers use (added from the callers).
    public static int advance(int a0, char a1) {
        return 0;
    }
    // End of the members added from the callers.
}
