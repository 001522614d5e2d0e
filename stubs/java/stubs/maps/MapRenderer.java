package stubs.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for Google Play services' map renderer (the maps module the Maps SDK loads from Play
 * services, absent under Robolectric; {@code com.google.android.gms.maps.internal.zzca} in stubs/
 * hands it to the SDK). Its objects answer the SDK's interfaces: a map view is a blank view whose
 * map is ready on the next turn of the main thread, the markers drawn are kept in {@link #markers},
 * and the camera shows France.
 */
public final class MapRenderer {
    /** The markers drawn on the map made last, in order. */
    public static final List<MarkerOptions> markers = new CopyOnWriteArrayList<>();

    private MapRenderer() {
    }

    /** An object of the renderer's interface {@code type}; a marker keeps its options. */
    public static Object create(Class<?> type, Context context, MarkerOptions marker) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            Class<?> result = method.getReturnType();
            if (result == IMapViewDelegate.class) {
                markers.clear();
                return create(result, (Context) ObjectWrapper.unwrap((IObjectWrapper) args[0]), null);
            } else if (method.getName().equals("getView")) {
                return ObjectWrapper.wrap(new View(context));
            } else if (method.getName().equals("getMapAsync")) {
                Object map = create(IGoogleMapDelegate.class, context, null);
                for (Method ready : method.getParameterTypes()[0].getMethods()) {
                    if (ready.getParameterCount() == 1 && ready.getParameterTypes()[0] == IGoogleMapDelegate.class) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            try {
                                ready.invoke(args[0], map);
                            } catch (ReflectiveOperationException e) {
                                throw new IllegalStateException(e);
                            }
                        });
                    }
                }
                return null;
            } else if (args != null && args.length == 1 && args[0] instanceof MarkerOptions) {
                markers.add((MarkerOptions) args[0]);
                return create(result, context, (MarkerOptions) args[0]);
            } else if (result == IObjectWrapper.class) {
                return ObjectWrapper.wrap(args != null ? args[0] : null);
            } else if (result == CameraPosition.class) {
                return CameraPosition.fromLatLngZoom(new LatLng(46.6, 2.4), 5f);
            } else if (result == VisibleRegion.class) {
                LatLngBounds france = new LatLngBounds(new LatLng(41, -5.5), new LatLng(51.5, 10));
                return new VisibleRegion(france.southwest, new LatLng(41, 10), new LatLng(51.5, -5.5), france.northeast, france);
            } else if (result == LatLng.class && marker != null) {
                return marker.getPosition();
            } else if (result.isInterface()) {
                return create(result, context, null);
            } else if (result == boolean.class) {
                return args != null && args.length == 1 && self == args[0];
            } else if (result == int.class) {
                return System.identityHashCode(self);
            }
            return result.isPrimitive() && result != void.class ? Array.get(Array.newInstance(result, 1), 0) : null;
        });
    }
}
