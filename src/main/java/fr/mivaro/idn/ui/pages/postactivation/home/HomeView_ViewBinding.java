/*
 * Sets HomeView's notifications card, recycler view and scroll view fields when ButterKnife binds
 * the view. The card stays a plain View, while the other two are cast and throw if their type
 * differs.
 */
package fr.mivaro.idn.ui.pages.postactivation.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class HomeView_ViewBinding implements Unbinder {

    @UiThread
    public HomeView_ViewBinding(HomeView target, View source) {
        target.notificationsDisabledCard = Utils.findRequiredView(source, R.id.notifications_disabled, "field 'notificationsDisabledCard'");
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"),
                R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'"),
                R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    }

    /**
     * Nothing to release; the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
