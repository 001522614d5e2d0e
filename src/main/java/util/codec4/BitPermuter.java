package util.codec4;

public class BitPermuter
{
   /**
    * Up to four elements whose mask bit is set move, in order, to slots 0 to 3. The others fill
    * from slot 4. Once slot 4 onward is full, the remainder backfills the low slots. Example: mask
    * 0b1010 with abcdef gives b d e f a c.
    */
   public static char[] permute(long mask, char[] src) {
      int length = src.length;
      char[] dst = new char[length];
      int low = 0;
      int high = 4;
      for (int i = 0; i < src.length; i++) {
         // set mask bits fill the first four slots, the rest go after them
         if ((mask >>> i & 1L) == 1L && low < 4 || high >= length)
         {
            dst[low] = src[i];
            low++;
         }
         else
         {
            dst[high] = src[i];
            high++;
         }
      }

      return dst;
   }
}
