package fr.mivaro.idn.ui.pages.signup.step3.facetofaceidverifmodeselection;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.IdVerifFaceToFaceMethodCard;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Binds both cards as fields and click targets, plus the help link.
 */
public class FaceToFaceIdVerifModeSelectionFragment_ViewBinding implements Unbinder {

	public FaceToFaceIdVerifModeSelectionFragment_ViewBinding(FaceToFaceIdVerifModeSelectionFragment fragment,
															  View view) {
		// One lookup serves both the field and its click listener, so the card id must exist and
		// be an IdVerifFaceToFaceMethodCard.
		View view2 = ViewBindingUtils.findRequiredView(view, R.id.atPostOfficeCard, "field 'atPostOfficeCard' and method 'onClickAtPostOfficeCard'");
		fragment.atPostOfficeCard = ViewBindingUtils.castView(view2, R.id.atPostOfficeCard, "field 'atPostOfficeCard'", IdVerifFaceToFaceMethodCard.class);
		view2.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View clickedView) {
				fragment.onClickAtPostOfficeCard();
			}
		});
		View view3 = ViewBindingUtils.findRequiredView(view, R.id.atHomeCard, "field 'atHomeCard' and method 'onClickAtHomeCard'");
		fragment.atHomeCard = ViewBindingUtils.castView(view3, R.id.atHomeCard, "field 'atHomeCard'", IdVerifFaceToFaceMethodCard.class);
		view3.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View clickedView) {
				fragment.onClickAtHomeCard();
			}
		});
		// The help link is only clickable, never stored as a field.
		ViewBindingUtils.findRequiredView(view, R.id.helpLink, "method 'onClickHelpLink'").setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View clickedView) {
				fragment.onClickHelpLink();
			}
		});
	}
}
