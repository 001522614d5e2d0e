package unnamed;

import com.google.auto.value.AutoValue;

import java.io.File;

/**
 * Immutable value with a mode, a file and a name; AutoValue generates its implementation.
 */
@AutoValue
public abstract class FileRecord {
    /** The crash report itself (Crashlytics' report model, a library not served). */
    public abstract Object mode();

    public abstract File file();

    public abstract String name();
}
