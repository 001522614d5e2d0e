/*
 * JNA struct wrapping one OnProcessCall function pointer, which receives a CaptureResult;
 * NativeSdk.startNative takes it as its processing callback.
 */
package com.galtador.idv.sdk.doc.jna.SDK;

import com.sun.jna.Callback;
import com.sun.jna.Structure;

@Structure.FieldOrder({
        "onProcessCallback",
})
public class OnProcessCallback extends Structure {

    public interface OnProcessCall extends Callback {
        void onProcessedFrame(CaptureResult captureResult);
    }

    public OnProcessCall onProcessCallback;

}
