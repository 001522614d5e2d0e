/*
 * Defers one of two conversions until call runs. kind 0 casts source to PrimarySource and wraps
 * its value in a PrimaryResult.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FactoryCallable implements Callable {
   public final int kind;
   public final Object source;

   public FactoryCallable(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object call() {
      int kind = this.kind;
      Object source = this.source;
      switch (kind) {
      case 0:
         PrimarySource primary = (PrimarySource) source;
         return new PrimaryResult(primary.value);
      // Any kind other than 0 lands here, so source must then be a SecondarySource or the cast
      // throws ClassCastException.
      default:
         SecondarySource secondary = (SecondarySource) source;
         return new SecondaryResult(secondary.value);
      }
   }
}
