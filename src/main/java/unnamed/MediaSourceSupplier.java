package unnamed;

import android.content.Context;

/** Supplies a media source factory for the given context, using the default extractors. */
public final class MediaSourceSupplier implements Factory {

  public final Context context;

  public MediaSourceSupplier(Context context) {
    this.context = context;
  }

  @Override
  public final Object get() {
    // Every call builds a new factory with a fresh ExtractorProvider. Nothing is cached between
    // calls.
    final ExtractorProvider extractorsFactory = new ExtractorProvider();

    return new com.google.android.exoplayer2.source.DefaultMediaSourceFactory(context, extractorsFactory);
  }
}
