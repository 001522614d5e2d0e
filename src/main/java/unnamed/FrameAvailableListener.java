/*
 * Sets the owner's shared frameAvailable flag each time the SurfaceTexture reports a new frame, so
 * code reading the holder can tell that a frame is ready.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
   public final SurfaceTextureHolder owner;

   public FrameAvailableListener(SurfaceTextureHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onFrameAvailable(SurfaceTexture texture) {
      this.owner.frameAvailable.set(true);
   }
}
