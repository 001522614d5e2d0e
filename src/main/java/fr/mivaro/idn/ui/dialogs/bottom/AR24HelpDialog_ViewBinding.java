/*
 * Binds AR24HelpDialog's header, marker view, scroll view and intro paragraph into its fields, and
 * routes clicks on the header end button to onClickHeaderEndButton. ButterKnife.bind builds it
 * from the dialog's decor view.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import fr.mivaro.idn.ui.components.HeaderTertiary;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AR24HelpDialog_ViewBinding implements Unbinder {

	@Override @CallSuper public void unbind() { }

	public AR24HelpDialog_ViewBinding(AR24HelpDialog target, View source) {
		target.headerTertiary = Utils.castView(Utils.findRequiredView(source, 2131362227, "field 'headerTertiary'"), 2131362227, "field 'headerTertiary'", HeaderTertiary.class);
		// The marker is stored as a plain View, so only findRequiredView runs and no type check is
		// made.
		target.vHeaderDisplayingMarker = Utils.findRequiredView(source, 2131362769, "field 'vHeaderDisplayingMarker'");
		target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", ScrollView.class);
		target.introParagraph2View = Utils.castView(Utils.findRequiredView(source, 2131362681, "field 'introParagraph2View'"), 2131362681, "field 'introParagraph2View'", TextView.class);
		// The end button gets no field; the debounced listener only forwards the tap.
		Utils.findRequiredView(source, 2131362110, "method 'onClickHeaderEndButton'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickHeaderEndButton();
			}
		});
	}
}
