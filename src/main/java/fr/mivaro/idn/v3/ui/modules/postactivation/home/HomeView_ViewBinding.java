/*
 * Assigns HomeView's recyclerView and nestedScrollView from the view tree by id and checks each
 * against its type. A missing id or a mismatched type throws when the binding is built, and unbind
 * leaves both fields set.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.home;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class HomeView_ViewBinding implements Unbinder
{
    public HomeView_ViewBinding(HomeView target, View source)
    {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
    }
}
