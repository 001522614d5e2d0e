/*
 * Base class for grayscale images of fixed width and height, read one row at a time or as one
 * matrix. Rotation is unsupported unless a subclass overrides it.
 */
package unnamed;

public abstract class LuminanceSource {
   public final int width;
   public final int height;

   public LuminanceSource(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public abstract byte[] getRow(int y, byte[] row);

   public abstract byte[] getMatrix();

   public boolean c() {
      return false;
   }

   public LuminanceSource rotateCounterClockwise() {
      throw new UnsupportedOperationException("This luminance source does not support rotation by 90 degrees.");
   }

   @Override
   public final String toString() {
      // One row buffer is reused for every row; getRow may return that buffer or another array,
      // and the result is used either way.
      byte[] row = new byte[this.width];
      int h = this.height;
      StringBuilder result = new StringBuilder((this.width + 1) * h);

      for(int y = 0; y < h; ++y) {
         row = this.getRow(y, row);

         for(int x = 0; x < this.width; ++x) {
            // Masking turns the signed byte into 0 to 255; for example, byte -56 becomes 200,
            // which maps to a space.
            int pixel = row[x] & 255;
            // Darker pixels get denser characters.
            char c;
            if (pixel < 64) {
               c = '#';
            } else if (pixel < 128) {
               c = '+';
            } else if (pixel < 192) {
               c = '.';
            } else {
               c = ' ';
            }

            result.append(c);
         }

         result.append('\n');
      }

      return result.toString();
   }
}
