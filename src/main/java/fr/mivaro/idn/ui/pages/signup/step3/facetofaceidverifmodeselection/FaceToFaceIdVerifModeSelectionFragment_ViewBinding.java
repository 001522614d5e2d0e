/*
 * Binds the face-to-face fragment's two cards as both fields and click targets, and its help link
 * as a click target only. Each uses a debouncing listener that calls the matching handler.
 */
package fr.mivaro.idn.ui.pages.signup.step3.facetofaceidverifmodeselection;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.IdVerifFaceToFaceMethodCard;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaceToFaceIdVerifModeSelectionFragment_ViewBinding implements Unbinder {

	public FaceToFaceIdVerifModeSelectionFragment_ViewBinding(FaceToFaceIdVerifModeSelectionFragment fragment,
															  View view) {
		// Each card is looked up once, and that same view is cast into the field and given the
		// listener, so the field and the clickable view are one object.
		View view2 = Utils.findRequiredView(view, R.id.atPostOfficeCard, "field 'atPostOfficeCard' and method 'onClickAtPostOfficeCard'");
		fragment.atPostOfficeCard = Utils.castView(view2, R.id.atPostOfficeCard, "field 'atPostOfficeCard'", IdVerifFaceToFaceMethodCard.class);
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				fragment.onClickAtPostOfficeCard();
			}
		});
		View view3 = Utils.findRequiredView(view, R.id.atHomeCard, "field 'atHomeCard' and method 'onClickAtHomeCard'");
		fragment.atHomeCard = Utils.castView(view3, R.id.atHomeCard, "field 'atHomeCard'", IdVerifFaceToFaceMethodCard.class);
		view3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				fragment.onClickAtHomeCard();
			}
		});
		// The help link has no field, so only its listener keeps a reference, held by the view
		// itself.
		Utils.findRequiredView(view, R.id.helpLink, "method 'onClickHelpLink'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				fragment.onClickHelpLink();
			}
		});
	}

    @Override
    public void unbind() {
    }
}
