/*
 * Shortens stack traces longer than 1024 frames. Arrays of 1024 frames or fewer come back
 * unchanged. Longer arrays go through the filters one at a time until a result fits. If none fits
 * after the last filter, the FallbackTrimmer is applied to that result.
 */
package unnamed;

public final class CompositeStackTraceFilter
  implements StackTraceFilter
{
  public final StackTraceFilter[] filters;
  public final FallbackTrimmer trimmer;
  
  public CompositeStackTraceFilter(StackTraceFilter... filters)
  {
    this.filters = filters;
    this.trimmer = new FallbackTrimmer();
  }
  
  @Override
  public final StackTraceElement[] filter(StackTraceElement[] paramArrayOfStackTraceElement)
  {
    if (paramArrayOfStackTraceElement.length <= 1024) {
      return paramArrayOfStackTraceElement;
    }
    StackTraceFilter[] arrayOfFilters = this.filters;
    StackTraceElement[] arrayOfStackTraceElement2 = paramArrayOfStackTraceElement;
    int j = arrayOfFilters.length;
    int i = 0;
    StackTraceElement[] arrayOfStackTraceElement1;
    for (;;)
    {
      arrayOfStackTraceElement1 = arrayOfStackTraceElement2;
      if (i >= j) {
        break;
      }
      StackTraceFilter filter = arrayOfFilters[i];
      // The size check sits before each call, so the output of the previous filter is tested here.
      // If the last filter's output is still too long, it is handled after the loop.
      if (arrayOfStackTraceElement2.length <= 1024) {
        return arrayOfStackTraceElement2;
      }
      // Each filter receives the original input array, not the previous filter's output. For
      // example, with 2000 frames and a first filter that returns 900, the next pass returns those
      // 900.
      arrayOfStackTraceElement2 = filter.filter(paramArrayOfStackTraceElement);
      i += 1;
    }
    if (arrayOfStackTraceElement1.length > 1024) {
      return trimmer.filter(arrayOfStackTraceElement1);
    }
    return arrayOfStackTraceElement1;
  }
}
