/*
 * Routes view property access through one static impl chosen once at class load: yz2 on API level
 * 29 and later, xz2 before. TRANSLATION_ALPHA exposes impl.u and impl.v as the get and set of a
 * Float property, and setBounds forwards to impl.y. Because impl is a public static field,
 * replacing it changes the behaviour for every caller.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewTransforms {
    public static xz2 impl;

    public static final Property TRANSLATION_ALPHA;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new yz2();
        } else {
            impl = new xz2();
        }
        TRANSLATION_ALPHA =
                new Property(Float.class, "translationAlpha") {
                    @Override
                    public Object get(Object o) {
                        return impl.u((View) o);
                    }

                    @Override
                    public void set(Object o, Object o1) {
                        impl.v((View) o, (Float) o1);
                    }
                };
        // Created but never stored
        new Property(Rect.class, "clipBounds") {
            @Override
            public Object get(Object view) {
                WeakHashMap<View, iz2> registry = cy2.a_4;
                return ((cy2.f) null).a((View) view);
            }

            @Override
            public void set(Object view, Object value) {
                WeakHashMap<View, iz2> registry = cy2.a_4;
                ((cy2.f) null).c((View) view, (Rect) value);
            }
        };
    }

    public static void setBounds(View view, int left, int top, int right, int bottom) {
        impl.y(view, left, top, right, bottom);
    }
}
