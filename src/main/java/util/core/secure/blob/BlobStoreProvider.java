package util.core.secure.blob;

import util.store.sqlite.SqliteBlobStore;

/**
 * A helper class providing the shared BlobStore
 */
public final class BlobStoreProvider {
	  private static BlobStore _instance;

	
	public static synchronized BlobStore getInstance() {
		   if (_instance == null)  _instance = new SqliteBlobStore();
	    return _instance;	
	}


	
}
