/*
 * Keeps an images folder, a context and a map of image assets, and sets bitmaps on those assets
 * under one lock shared by every instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetManager {
    public static final Object lock = new Object();

    public final Context context;
    public final Map<String, ImageAsset> imageAssets;
    public final String imagesFolder;

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder,
                             Map imageAssets) {
        // An empty or null folder is left as is; any other gets a trailing slash, so "img" becomes
        // "img/" while "img/" stays unchanged.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            imagesFolder = imagesFolder + '/';
        }
        this.imagesFolder = imagesFolder;

        // Without a View host there is no context, and the given map is dropped for a new empty
        // one.
        if (!(callback instanceof View)) {
            LottieLog.warning("LottieDrawable must be inside of a view for images to work.");
            context = null;
            this.imageAssets = new HashMap<>();

            return;
        }

        context = ((View) callback).getContext();
        this.imageAssets = imageAssets;
    }

    public final void putBitmap(String key, Bitmap bitmap) {
        synchronized (lock) {
            // A key missing from the map makes get return null, and the assignment then throws.
            imageAssets.get(key).bitmap = bitmap;
        }
    }
}
