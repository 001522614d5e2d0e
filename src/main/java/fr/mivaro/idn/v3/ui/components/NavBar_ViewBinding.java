/*
 * Binds a NavBar's tooltip and the icon and text views of three items, and attaches debounced
 * click listeners. Clicks on the tooltip, the my-identity icon and the my-identity container all
 * call onClickMyIdentityItem. The discover and settings containers call their own handlers.
 * Discover and settings icons and texts only receive fields. unbind clears nothing.
 */
package fr.mivaro.idn.v3.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NavBar_ViewBinding implements Unbinder {
  public NavBar_ViewBinding(NavBar target, View source) {
    View view;
    // A click on the Tooltip view is handled as choosing the my-identity item.
    view = Utils.findRequiredView(source, R.id.tooltip, "field 'tooltip' and method 'onClickMyIdentityItem'");
    target.tooltip = Utils.castView(view, R.id.tooltip, "field 'tooltip'", Tooltip.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyIdentityItem();
      }
    });
    // No listener is attached to discover's icon and text; discover clicks are wired only on
    // discoverContainer.
    target.discoverIconView = Utils.findRequiredViewAsType(source, R.id.discoverIcon, "field 'discoverIconView'", ImageView.class);
    target.discoverTextView = Utils.findRequiredViewAsType(source, R.id.discoverText, "field 'discoverTextView'", TextView.class);
    // The my-identity icon gets its own listener in addition to the container's, so tapping either
    // calls the same handler.
    view = Utils.findRequiredView(source, R.id.myIdentityIcon, "field 'myIdentityIconView' and method 'onClickMyIdentityItem'");
    target.myIdentityIconView = Utils.castView(view, R.id.myIdentityIcon, "field 'myIdentityIconView'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyIdentityItem();
      }
    });
    target.myIdentityTextView = Utils.findRequiredViewAsType(source, R.id.myIdentityText, "field 'myIdentityTextView'", TextView.class);
    target.settingsIconView = Utils.findRequiredViewAsType(source, R.id.settingsIcon, "field 'settingsIconView'", ImageView.class);
    target.settingsTextView = Utils.findRequiredViewAsType(source, R.id.settingsText, "field 'settingsTextView'", TextView.class);
    // This container is bound only for its listener, so the description names just the method and
    // no field is assigned.
    view = Utils.findRequiredView(source, R.id.discoverContainer, "method 'onClickDiscoverItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDiscoverItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.myIdentityContainer, "method 'onClickMyIdentityItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyIdentityItem();
      }
    });
    // Settings clicks are wired only on this container; settingsIconView and settingsTextView get
    // no listener.
    view = Utils.findRequiredView(source, R.id.settingContainer, "method 'onClickSettingsItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSettingsItem();
      }
    });
  }

    /**
     * The body is empty: all fields and click listeners stay attached after unbinding.
     */
    @Override
    public void unbind() {
    }
}
