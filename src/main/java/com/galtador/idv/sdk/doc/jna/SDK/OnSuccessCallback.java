/*
 * JNA struct wrapping one OnSuccessCall function pointer, which receives a CaptureResult;
 * NativeSdk.startNative takes it as its success callback.
 */
package com.galtador.idv.sdk.doc.jna.SDK;

import com.sun.jna.Callback;
import com.sun.jna.Structure;

@Structure.FieldOrder({
        "onSuccessCallback",
})
public class OnSuccessCallback extends Structure {

    public interface OnSuccessCall extends Callback {
        void onSuccessCallback(CaptureResult captureResult);
    }

    public OnSuccessCall onSuccessCallback;

}
