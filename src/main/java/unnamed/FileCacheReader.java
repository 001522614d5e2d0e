/*
 * Reads a stored JSON file in full while holding the store's lock and turns it into a Result. It
 * yields null when the file is missing or its contents are not valid JSON. Other I/O failures
 * propagate to the caller of call.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileCacheReader implements Callable {
    public final JsonFileStore store;

    public FileCacheReader(JsonFileStore store) {
        this.store = store;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        JsonFileStore store = this.store;
        // Locking the store keeps this read from overlapping other code that synchronizes on the
        // same store.
        synchronized (store) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = store.context.openFileInput(store.fileName);
                int available = fileInputStream.available();
                byte[] bytes = new byte[available];
                fileInputStream.read(bytes, 0, available);
                // The bytes are decoded as UTF-8 before parsing.
                return Result.fromJson(new JSONObject(new String(bytes, "UTF-8")));
            } catch (FileNotFoundException | JSONException e) {
                // A missing or malformed file yields no result
                return null;
            } finally {
                // The stream is closed on every path, including when parsing fails.
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            }
        }
    }
}
