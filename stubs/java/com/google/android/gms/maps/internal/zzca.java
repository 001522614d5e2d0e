package com.google.android.gms.maps.internal;

import android.content.Context;

import com.google.android.gms.maps.MapsInitializer;

import stubs.maps.MapRenderer;

/**
 * Stands in for the Maps SDK's loader of Google Play services' map module (this class of
 * play-services-maps, which looks for Play services on the device; there are none under
 * Robolectric). The SDK's entry points (MapView, MapsInitializer, then CameraUpdateFactory and
 * BitmapDescriptorFactory) get the map renderer of {@link MapRenderer} instead.
 */
public final class zzca {
    public static zzf zza(Context context, MapsInitializer.Renderer renderer) {
        return (zzf) MapRenderer.create(zzf.class, null, null);
    }
}
