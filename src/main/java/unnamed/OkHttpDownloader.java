/*
 * Builds an HTTP client whose disk cache lives in a picasso-cache folder under the app cache
 * directory. The cache is sized from the volume holding that folder.
 */
package unnamed;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

public final class OkHttpDownloader implements ImageDownloader {
    public final HttpClient client;

    public OkHttpDownloader(Context context) {
        StringBuilder sb = com.squareup.picasso.t.a_4;
        File file = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");

        if (!file.exists()) {
            // The folder is created before StatFs so its file system can be measured.
            file.mkdirs();
        }

        // This 5 MB value stays in place if StatFs throws IllegalArgumentException.
        long freeSpace = 5242880;

        // Cache size: 2% of the disk, kept between 5 MB and 50 MB
        try {
            StatFs statFs = new StatFs(file.getAbsolutePath());
            // Total volume capacity, blocks times block size, not the free space. For example,
            // 1,000,000,000 bytes / 50 gives 20,000,000, which is within bounds and used as is.
            freeSpace = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            freeSpace /= 50;
        } catch (IllegalArgumentException ignored) {
        }

        long max = 52428800L;
        long l2 = (long) Math.min(freeSpace, max);
        HttpClient.Builder builder = new HttpClient.Builder();
        // Clamps the size with min then max. For example, 200,000,000 / 50 = 4,000,000 is raised
        // to 5,242,880.
        builder.cache = new DiskCache(file, Math.max(l2, 5242880));
        client = new HttpClient(builder);
    }
}
