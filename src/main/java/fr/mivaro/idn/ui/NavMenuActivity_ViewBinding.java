/*
 * Connects the menu screen's layout to NavMenuActivity. It stores the version label in its field
 * and gives eight views debounced click listeners that call the activity's handlers. Several views
 * share a handler: the close button and the logo both go to onClickCloseButton, and the three
 * legal links go to onClickLink. In both cases the clicked view is passed along so the handler can
 * branch on its id. Every lookup is required, so a layout lacking any of these ids fails when the
 * binding is built.
 */
package fr.mivaro.idn.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class NavMenuActivity_ViewBinding implements Unbinder {

    public NavMenuActivity_ViewBinding(final NavMenuActivity target, View source) {
        // Throws if the id is absent or the view is not a TextView.
        target.appVersionView = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersionView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.closeButton, "method 'onClickCloseButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCloseButton(view);
            }
        });
        // The logo reuses the close handler, which reads the id to log a logo event instead of a
        // close event before finishing.
        view = Utils.findRequiredView(source, R.id.logo, "method 'onClickCloseButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCloseButton(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.docaposteLogo, "method 'onClickDocaposteLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickDocaposteLogo();
            }
        });
        view = Utils.findRequiredView(source, R.id.helpItem, "method 'onClickHelpItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickHelpItem();
            }
        });
        view = Utils.findRequiredView(source, R.id.securityItem, "method 'onClickSecurityItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSecurityItem();
            }
        });
        // These listeners forward the clicked view, because the shared handler needs its id to
        // choose the page. Handlers without a parameter receive nothing.
        view = Utils.findRequiredView(source, R.id.tosLink, "method 'onClickLink'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickLink(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.dpfcLink, "method 'onClickLink'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickLink(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.legalNoticesLink, "method 'onClickLink'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickLink(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
