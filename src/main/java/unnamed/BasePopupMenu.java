/*
 * Shared base for popup menu presenters. Subclasses supply anchoring, offsets, gravity and dismiss
 * handling. This class provides static helpers for icon detection and width measurement, and
 * routes list clicks back through the menu adapter. The overrides of k, f and g do nothing,
 * returning false where a result is needed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class BasePopupMenu implements ShowableListPopup,
        androidx.appcompat.view.menu.j, AdapterView.OnItemClickListener {

    public Rect epicenterBounds;

    public abstract void addMenu(androidx.appcompat.view.menu.f menuBuilder);

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean z);

    public abstract void setGravity(int i);

    public abstract void setHorizontalOffset(int i);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setShowTitle(boolean z);

    public abstract void setVerticalOffset(int i);

    /**
     * Returns true as soon as one visible item has a non-null icon. Hidden items with icons are
     * ignored, and an empty menu yields false.
     */
    public static boolean hasIconItems(androidx.appcompat.view.menu.f menuBuilder) {
        int count = menuBuilder.size();
        for (int i = 0; i < count; i++) {
            MenuItem item = menuBuilder.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Measures each adapter row with unspecified width and height specs and returns the widest,
     * capped at maxWidth. For row widths 120 and 300 with maxWidth 250, it returns 250 at the
     * second row without measuring the rest.
     */
    public static int measureMaxItemWidth(androidx.appcompat.view.menu.e adapter, Context context, int maxWidth) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = adapter.getCount();
        int maxItemWidth = 0;
        View itemView = null;
        FrameLayout itemContainer = null;
        int lastType = 0;
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            // A previous row view is reused only while the view type stays the same. A type switch
            // drops it, so getView builds a view of the right type.
            if (type != lastType) {
                lastType = type;
                itemView = null;
            }
            if (itemContainer == null) {
                itemContainer = new FrameLayout(context);
            }
            itemView = adapter.getView(i, itemView, itemContainer);
            itemView.measure(widthSpec, heightSpec);

            int itemWidth = itemView.getMeasuredWidth();

            if (itemWidth >= maxWidth) {
                return maxWidth;
            } else if (itemWidth > maxItemWidth) {
                maxItemWidth = itemWidth;
            }
        }

        return maxItemWidth;
    }

    @Override
    public final boolean k(androidx.appcompat.view.menu.h item) {
        return false;
    }


    @Override
    public final boolean f(androidx.appcompat.view.menu.h subMenu) {
        return false;
    }

    @Override
    public final void g(Context context, androidx.appcompat.view.menu.f menu) {
        // Nothing.
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        androidx.appcompat.view.menu.e menuAdapter;
        // The list may wrap the menu adapter with headers or footers, so it is unwrapped to reach
        // the v field. The item itself is still fetched through the outer adapter, so the position
        // matches the clicked row.
        if (adapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
            menuAdapter = (androidx.appcompat.view.menu.e) headerAdapter.getWrappedAdapter();
        } else {
            menuAdapter = (androidx.appcompat.view.menu.e) adapter;
        }
        MenuItem item = (MenuItem) adapter.getItem(position);
        // Passes flag 4 to q when this presenter is also a b, otherwise 0.
        boolean closeAllMenus = (this instanceof androidx.appcompat.view.menu.b) ? true : false;
        menuAdapter.v.q(item, this, closeAllMenus ? 4 : 0);
    }
}
