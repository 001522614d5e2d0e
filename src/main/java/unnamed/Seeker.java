/*
 * Seeking contract: supplies a seek index, reads a position from input, and seeks.
 */
package unnamed;

import java.io.IOException;

public interface Seeker {

   SeekIndex getSeekMap();

   long readPosition(InputSource input) throws IOException;

   void seekTo(long position);
}
