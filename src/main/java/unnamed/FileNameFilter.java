/*
 * Filename filter whose rule is picked by the type given at construction: type 0 accepts names
 * starting with ".ae", and every other type accepts names starting with "event".
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class FileNameFilter implements FilenameFilter {
    /**
     * Any value but 0, such as 1 or -1, selects the "event" rule.
     */
    public final int type;

    @Override
    public final boolean accept(final File directory, final String name) {
        switch (type) {
            case 0:
                return name.startsWith(".ae");
            default:
                {
                    // reading the field initializes ReportStore
                    Charset charset = ReportStore.CHARSET;
                    return name.startsWith("event");
                }
        }
    }

    public FileNameFilter(int type) {
        this.type = type;
    }
}
