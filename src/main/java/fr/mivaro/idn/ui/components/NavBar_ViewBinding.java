/*
 * Connects the icons and labels of a navigation bar to NavBar fields and routes taps to its three
 * item handlers. The constructor stores NavBar as target, fills six typed fields and the untyped
 * update dot, then sets debounced listeners: discover and settings each on one view, my-identity
 * on three views. unbind clears the target and the seven fields but leaves the listeners on their
 * views, where they still call the NavBar.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NavBar_ViewBinding implements Unbinder {
    private NavBar target;

    public NavBar_ViewBinding(final NavBar navBar, View view) {
        this.target = navBar;
        navBar.discoverIconView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362083, "field 'discoverIconView'"), 2131362083, "field 'discoverIconView'", ImageView.class);
        navBar.discoverTextView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362084, "field 'discoverTextView'"), 2131362084, "field 'discoverTextView'", TextView.class);
        // Looked up once and used both for the field and for a click handler; the description
        // names both, so a missing view reports each use.
        View myIdentityIcon = Utils.findRequiredView(view, 2131362401, "field 'myIdentityIconView' and method 'onClickMyIdentityItem'");
        navBar.myIdentityIconView = Utils.findRequiredViewAsType(myIdentityIcon, 2131362401, "field 'myIdentityIconView'", ImageView.class);
        // The first of three views whose taps all call onClickMyIdentityItem.
        myIdentityIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                navBar.onClickMyIdentityItem();
            }
        });
        navBar.myIdentityTextView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362402, "field 'myIdentityTextView'"), 2131362402, "field 'myIdentityTextView'", TextView.class);
        navBar.settingsIconView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362577, "field 'settingsIconView'"), 2131362577, "field 'settingsIconView'", ImageView.class);
        navBar.settingsTextView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362578, "field 'settingsTextView'"), 2131362578, "field 'settingsTextView'", TextView.class);
        // Stored as a plain View with no type check, so any view class under this ID is accepted.
        navBar.ivUpdateDot = Utils.findRequiredView(view, 2131362289, "field 'ivUpdateDot'");
        // The discover handler sits on a view that has no field of its own; lookup and listener
        // are chained, so nothing is kept for unbind to clear.
        Utils.findRequiredView(view, 2131362082, "method 'onClickDiscoverItem'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                navBar.onClickDiscoverItem();
            }
        });
        // Second and third my-identity targets; a tap on the icon or on either of these views
        // reaches the same handler.
        Utils.findRequiredView(view, 2131362400, "method 'onClickMyIdentityItem'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                navBar.onClickMyIdentityItem();
            }
        });
        Utils.findRequiredView(view, 2131362709, "method 'onClickMyIdentityItem'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                navBar.onClickMyIdentityItem();
            }
        });
        Utils.findRequiredView(view, 2131362574, "method 'onClickSettingsItem'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                navBar.onClickSettingsItem();
            }
        });
    }

    @Override
    public void unbind() {
        NavBar navBar = this.target;
        // Throws on a second unbind, once target has already been set to null.
        if (navBar == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        navBar.discoverIconView = null;
        navBar.discoverTextView = null;
        navBar.myIdentityIconView = null;
        navBar.myIdentityTextView = null;
        navBar.settingsIconView = null;
        navBar.settingsTextView = null;
        navBar.ivUpdateDot = null;
    }
}
