/*
 * JNA struct holding a single public-API InitCallback handler that is passed to
 * NativeSdk.initNative.
 */
package com.galtador.idv.sdk.doc.jna.SDK;

import com.sun.jna.Structure;
import com.galtador.idv.sdk.doc.api.CaptureCallback;

@Structure.FieldOrder({
        "initCallback",
})
public class InitCallback extends Structure {
    public CaptureCallback.InitCallback initCallback;
}
