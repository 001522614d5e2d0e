/*
 * Sizes an LRU bitmap cache at one seventh of the app's heap limit; CachedBitmap pairs a bitmap
 * with its byte count.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

public final class MemoryCache implements Cache {
    public final LruCache lruCache;

    public static final class CachedBitmap {
        public final Bitmap bitmap;
        public final int byteCount;

        public CachedBitmap(Bitmap bitmap, int byteCount) {
            this.bitmap = bitmap;
            this.byteCount = byteCount;
        }
    }

    public MemoryCache(Context context) {
        StringBuilder keyBuilder = com.squareup.picasso.t.a_4;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // 0x100000 is the large heap application flag
        boolean largeHeap = (context.getApplicationInfo().flags & 0x100000) != 0;
        // The memory class is in megabytes, and the long multiply avoids int overflow. For
        // example, a 256 MB class gives 256 × 1048576 / 7 = 38347922 bytes.
        int maxSize = (int) ((largeHeap ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass()) * 1048576L / 7L);
        this.lruCache = new LruCache(maxSize);
    }
}
