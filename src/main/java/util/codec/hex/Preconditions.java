package util.codec.hex;

public class Preconditions {
  
  // Performs no check.
  public static void checkArgument(boolean condition, String message, String detail) {
  } 
  
  // Performs no check.
  public static void checkType(boolean condition, Class<?> type, String message) {
  } 
}
