package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Sizes a view in pixels. */
public final class ViewSizeUtils {
    private ViewSizeUtils() {
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
