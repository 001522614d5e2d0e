/*
 * Produces an animation composition for a cache key. It reads a cached JSON or ZIP file from disk
 * first, and falls back to a network fetch for the key. The repository holding the file cache is
 * created once, lazily, under a class lock. A resulting composition is also put into the in-memory
 * global cache under the url. Fetch and parse errors are returned inside the result, not thrown.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class LottieCompositionFetcher implements Callable {
    public final Context context;
    public final String cacheKey;
    public final String url;

    public LottieCompositionFetcher(Context context, String cacheKey, String url) {
        this.context = context;
        this.cacheKey = cacheKey;
        this.url = url;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        LottieRepository lottieRepository = LottieCache.repository;
        // The field is read again inside the lock, so two racing threads do not both build a
        // repository.
        if (lottieRepository == null) {
            synchronized (LottieRepository.class) {
                lottieRepository = LottieCache.repository;
                if (lottieRepository == null) {
                    lottieRepository = new LottieRepository(LottieCache.createFileCache(context), new ErrorFactory());
                    LottieCache.repository = lottieRepository;
                }
            }
        }
        String cacheKey = this.cacheKey;
        String url = this.url;
        FetchResult fetchResult = null;
        LottieComposition composition;
        // Without a url, the disk cache is skipped and the key goes straight to the fetch.
        if (url != null) {
            CompositionFileCache fileCache = lottieRepository.fileCache;
            Pair fileCacheEntry = null;
            FileType jsonType = FileType.JSON;
            File file = null;
            FileInputStream stream = null;
            try {
                // The JSON file name is tried first; the ZIP name is tried only when no JSON file
                // exists.
                file = new File(fileCache.parentDir(), CompositionFileCache.filenameForUrl(cacheKey, jsonType, false));
                if (!file.exists()) {
                    file = new File(fileCache.parentDir(), CompositionFileCache.filenameForUrl(cacheKey, FileType.ZIP, false));
                    if (!file.exists()) {
                        file = null;
                    }
                }
                if (file != null) {
                    stream = new FileInputStream(file);
                }
            } catch (FileNotFoundException e) {
                // nothing cached on disk
                stream = null;
            }
            if (stream != null) {
                // The parser is chosen from the found file's extension.
                FileType fileType = file.getAbsolutePath().endsWith(".zip") ? FileType.ZIP : jsonType;
                file.getAbsolutePath();
                LottieLog.trace();
                fileCacheEntry = new Pair<>(fileType, stream);
            }
            if (fileCacheEntry != null) {
                FileType fileType = (FileType) fileCacheEntry.first;
                InputStream inputStream = (InputStream) fileCacheEntry.second;
                Object value = (fileType == FileType.ZIP
                        ? CompositionParser.fromZipStream(new ZipInputStream(inputStream), cacheKey)
                        : CompositionParser.fromJsonStream(inputStream, cacheKey)).value;
                // A failed parse yields a null value, which is treated like a cache miss and leads
                // to the network fetch.
                if (value != null) {
                    composition = (LottieComposition) value;
                } else {
                    composition = null;
                }
            } else {
                composition = null;
            }
        } else {
            composition = null;
        }

        LottieResult result;
        if (composition == null) {
            LottieLog.trace();
            LottieLog.trace();
            try {
                Objects.requireNonNull(lottieRepository.fetcher);
                fetchResult = ErrorFactory.fetch(cacheKey);
                HttpURLConnection connection = fetchResult.connection;
                boolean successful = false;
                try {
                    // Only 2xx codes count as success; for example, 204 / 100 is 2, while 304 /
                    // 100 is 3. An IOException reading the code counts as failure.
                    if (connection.getResponseCode() / 100 == 2) {
                        successful = true;
                    }
                } catch (IOException e) {
                    // treated as an unsuccessful response
                }
                if (successful) {
                    result = lottieRepository.fromInputStream(cacheKey, connection.getInputStream(), connection.getContentType(), url);
                    LottieLog.trace();
                } else {
                    // A non-2xx response becomes a failed result carrying the fetch's error
                    // message.
                    result = new LottieResult<>(new IllegalArgumentException(fetchResult.errorMessage()));
                }
            } catch (Exception e) {
                // Any exception from fetching or parsing is returned as a failed result.
                result = new LottieResult<>(e);
            } finally {
                // Once created, the fetch result is closed on every path; a close failure is only
                // logged.
                if (fetchResult != null) {
                    try {
                        fetchResult.close();
                    } catch (IOException e) {
                        LottieLog.warn("LottieFetchResult close failed ", e);
                    }
                }
            }
        } else {
            result = new LottieResult<>(composition);
        }

        String cacheUrl = this.url;
        // Only a real composition goes into the memory cache; failed results and calls without a
        // url are not stored.
        if (cacheUrl != null) {
            Object value = result.value;
            if (value != null) {
                GlobalCache globalCache = GlobalCache.instance;
                LottieComposition cachedComposition = (LottieComposition) value;
                globalCache.compositions.put(cacheUrl, cachedComposition);
            }
        }
        return result;
    }
}
