package fr.mivaro.idn.v3.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import util.binding.ClickListener;
import util.binding.ViewFinder;

public class NavBar_ViewBinding implements Unbinder {
  public NavBar_ViewBinding(NavBar target, View source) {
    View view;
    // The tooltip, the identity icon and the identity container all trigger onClickMyIdentityItem.
    view = ViewFinder.findRequiredView(source, R.id.tooltip, "field 'tooltip' and method 'onClickMyIdentityItem'");
    target.tooltip = ViewFinder.castView(view, R.id.tooltip, "field 'tooltip'", Tooltip.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyIdentityItem();
      }
    });
    // The discover and settings icons and texts have no click handler of their own; clicks on them
    // are handled by their containers.
    target.discoverIconView = ViewFinder.findRequiredViewAsType(source, R.id.discoverIcon, "field 'discoverIconView'", ImageView.class);
    target.discoverTextView = ViewFinder.findRequiredViewAsType(source, R.id.discoverText, "field 'discoverTextView'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.myIdentityIcon, "field 'myIdentityIconView' and method 'onClickMyIdentityItem'");
    target.myIdentityIconView = ViewFinder.castView(view, R.id.myIdentityIcon, "field 'myIdentityIconView'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyIdentityItem();
      }
    });
    target.myIdentityTextView = ViewFinder.findRequiredViewAsType(source, R.id.myIdentityText, "field 'myIdentityTextView'", TextView.class);
    target.settingsIconView = ViewFinder.findRequiredViewAsType(source, R.id.settingsIcon, "field 'settingsIconView'", ImageView.class);
    target.settingsTextView = ViewFinder.findRequiredViewAsType(source, R.id.settingsText, "field 'settingsTextView'", TextView.class);
    // Containers are bound only for their click handlers, so they have no field on NavBar.
    view = ViewFinder.findRequiredView(source, R.id.discoverContainer, "method 'onClickDiscoverItem'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDiscoverItem();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.myIdentityContainer, "method 'onClickMyIdentityItem'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyIdentityItem();
      }
    });
    // The settings container id is settingContainer, without the final s used by the other
    // settings views.
    view = ViewFinder.findRequiredView(source, R.id.settingContainer, "method 'onClickSettingsItem'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSettingsItem();
      }
    });
  }
}
