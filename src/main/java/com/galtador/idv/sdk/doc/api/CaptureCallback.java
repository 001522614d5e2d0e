package com.galtador.idv.sdk.doc.api;

import com.sun.jna.Callback;

/**
 * Callbacks used by the capturing lib
 */
public interface CaptureCallback {

	/**
	 * Called on initialization completion
	 */
	interface InitCallback extends Callback {
		/**
		 * Called on initialization completion
		 *
		 * @param success true, if initialization succeeded
		 * @param error   Error code
		 */
		void onInit(boolean success, int error);
	}

	/**
	 * Used to handle the document capturing results
	 */
	interface StartCallback {
		/**
		 * Called when a document has been captured
		 *
		 * @param result object containing the capturing results
		 */
		void onSuccess(CaptureResult result);

		/**
		 * Called for each processed frame
		 * @param result object containing the frame processing results
		 */
		void onProcessedFrame(CaptureResult result);
	}
}
