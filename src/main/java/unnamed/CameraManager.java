package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CameraManager {
    int camera = 0;
    unnamed.CameraManager.PreviewHandler previewHandler = null;
    int previewing = 0;

    public interface PreviewHandler {
        Object callback = null;
    }
}
