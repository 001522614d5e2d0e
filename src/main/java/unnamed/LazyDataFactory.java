/*
 * Defers work until call, which builds a new AppMetadataFunction each time around a TaskFactory
 * made from the file name, 0 and the data source.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LazyDataFactory implements Callable {
    public final String fileName;
    public final DataSource2 instance;

    public LazyDataFactory(DataSource2 dataSource2, String string) {
        this.instance = dataSource2;
        this.fileName = string;
    }

    @Override
    public final Object call() {
        return new AppMetadataFunction(new TaskFactory(this.fileName, 0, this.instance));
    }
}
