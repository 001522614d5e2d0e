/*
 * Builds, in a static initializer, a table from each AppCheck.Mode ordinal to a switch case
 * number: FIRST to 1, SECOND to 2, THIRD to 3. Slots of any other constants stay 0. The
 * initializer also updates the static phase and seed fields modulo 128.
 */
package util.secure.core.appcheck;

class AppCheck$3
{
   static final int[] $SwitchMap$util$secure$core$appcheck$AppCheck$Mode;
   private static int phase;
   private static int seed;

   static {
      phase = 1;
      // Sized by the current Mode values, so every ordinal fits in the table.
      $SwitchMap$util$secure$core$appcheck$AppCheck$Mode = new int[AppCheck.Mode.values().length];
      first: {
         try {
            // Each assignment catches NoSuchFieldError by itself, so a constant missing at run
            // time leaves only its slot at 0 and the remaining entries are still filled.
            $SwitchMap$util$secure$core$appcheck$AppCheck$Mode[AppCheck.Mode.FIRST.ordinal()] = 1;
         } catch (NoSuchFieldError e) {
            break first;
         }
         int step = seed + 99;
         phase = step % 128;
         int parity = step % 2;
      }
      second: {
         try {
            $SwitchMap$util$secure$core$appcheck$AppCheck$Mode[AppCheck.Mode.SECOND.ordinal()] = 2;
         } catch (NoSuchFieldError e) {
            break second;
         }
         int step = seed;
         int mixed = (step ^ 47) + ((step & 47) << 1);
         phase = mixed % 128;
         int parity = mixed % 2;
      }
      try {
         $SwitchMap$util$secure$core$appcheck$AppCheck$Mode[AppCheck.Mode.THIRD.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      int step = phase;
      int mixed = ((step | 75) << 1) - (step ^ 75);
      seed = mixed % 128;
      if ((mixed % 2 == 0 ? 74 : 75) != 74) {
         try {
            throw null;
         } catch (Throwable e) {
            throw e;
         }
      }
   }
}
