/*
 * Reads the number of processors available to the JVM once, when the class is initialized; later
 * changes are not seen.
 */
package unnamed;

public final class ProcessorInfo {
   public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
}
