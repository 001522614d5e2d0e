package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface VideoSurfaceView {
    android.view.Surface surface = null;
    int surfaceListeners = 0;
    android.graphics.SurfaceTexture surfaceTexture = null;

    public interface SurfaceListener {
    
        void onSurfaceDestroyed();
    }
}
