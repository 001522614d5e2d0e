/*
 * Hands each data source to a HistogramBinarizer inside a LoadResult, with every other call first
 * wrapping the source in a CountingSource.
 */
package unnamed;

public final class AlternatingWrapper extends ChainedSourceBase {

    public boolean alternate = true;

    public AlternatingWrapper(SourceReader source) {
        super(source);
    }

    @Override
    public final LoadResult wrap(DataSource dataSource) {
        // The flag starts true, so calls one, three, five and so on get the CountingSource layer;
        // the field is public, so outside code can change which kind comes next.
        if (alternate) {
            alternate = false;
            return new LoadResult(new HistogramBinarizer(new CountingSource(dataSource)));
        } else {
            alternate = true;
            return new LoadResult(new HistogramBinarizer(dataSource));
        }
    }
}
