package util.codec.hex;

public class Preconditions {
  
  // Performs no check.
  public static void checkArgument(boolean condition, String message, String detail) {
  } 
  
  // Performs no check.
  public static void checkType(boolean condition, Class<?> type, String message) {
  } 

    // Members its callers use (added from the callers).
    public static void check(boolean a0, Class<?> a1, String a2) {
    }
    public static void reportError(boolean a0, Class a1, String a2) {
    }
    public static void requireAllNonEmpty(String a0) {
    }
    public static void requireAllNonNull(String a0, unnamed.ServiceConfig a1) {
    }
    // End of the members added from the callers.
}
