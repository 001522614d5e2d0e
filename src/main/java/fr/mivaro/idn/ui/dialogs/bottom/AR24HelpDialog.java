/*
 * Bottom help dialog. Its constructor inflates the layout, binds the views, turns the second intro
 * paragraph's text into tappable link spans handled by a HelpLinkListener and sets the dialog to
 * full height. onCreate then applies the shared window and behaviour setup, and onStart attaches a
 * ScrollChangedListener to the scroll view. updateHeaderAlpha fades the tertiary header from a
 * progress value, and the header end button closes the dialog.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderTertiary;

import unnamed.BaseDialog;
import unnamed.DialogHelper;
import unnamed.HelpLinkListener;
import unnamed.ScrollChangedListener;
import unnamed.SpanUtils;

public class AR24HelpDialog extends BaseDialog {

	@BindView(2131362227) public HeaderTertiary headerTertiary;
	@BindView(2131362769) public View vHeaderDisplayingMarker;
	@BindView(R.id.scrollView) public ScrollView scrollView;
	@BindView(2131362681) public TextView introParagraph2View;

	public boolean headerShown = false;
	public boolean headerHidden = true;
	public boolean introAnimated = true;
	public boolean footerVisible = true;
	public double scrollProgress = -1;

	public AR24HelpDialog(Context context) {
		super(context);
		setContentView(2131558516);
		ButterKnife.bind(this, getWindow().getDecorView());
		introParagraph2View.setText(SpanUtils.linkify(introParagraph2View.getText(), new HelpLinkListener(this)));
		// Without a link movement method the spans would not react to taps.
		introParagraph2View.setMovementMethod(LinkMovementMethod.getInstance());
		DialogHelper.setFullHeight(this, true);
	}

	/**
	 * Progress falls into three bands: 0 or below hides the header and sets headerHidden; above 0
	 * and below 1 shows it at that alpha, so 0.4 gives 40% opacity; 1 or more shows it fully
	 * opaque and sets headerShown. The flags are only ever set here, never reset.
	 */
	public final void updateHeaderAlpha(float alphaProgress) {
		if (alphaProgress <= 0){
			headerTertiary.setAlpha(0);
			headerTertiary.setVisibility(View.GONE);
			headerHidden = true;
		}
		else if (alphaProgress < 1) {
			headerTertiary.setAlpha(alphaProgress);
			headerTertiary.setVisibility(View.VISIBLE);
		}
		else {
			headerTertiary.setAlpha(1);
			headerTertiary.setVisibility(View.VISIBLE);
			headerShown = true;
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DialogHelper.configureWindow(this);
		DialogHelper.configureBehavior(this);
	}

	@OnClick(2131362110) public void onClickHeaderEndButton() {
		dismiss();
	}

	@Override public void onStart() {
		//noinspection ConstantConditions
		scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this));
		super.onStart();
	}


}
