/*
 * A custom view for the AR24 terms step. It inflates its layout, binds a message, a terms text, a
 * checkbox and a button, and turns the two texts into tappable links. The link and checkbox
 * listeners are built around this view, so they can reach the tracker that the fragment passes in.
 */
package fr.mivaro.idn.ui.pages.signup.step3.ar24.tos;

import fr.mivaro.idn.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.ui.components.Checkbox;

import unnamed.DateSelectionTracker;
import unnamed.BaseComponentView;
import unnamed.CheckedChangeListener;
import unnamed.MessageLinkListener;
import unnamed.SpanUtils;
import unnamed.TosLinkListener;

/**
 * The lint warning is silenced because the only constructor also needs a tracker, so the standard
 * inflation constructors are absent.
 */
@SuppressLint("ViewConstructor")
public class Ar24TosView extends BaseComponentView {

	@BindView(2131361885)
	public TextView ar24Message;
	@BindView(2131361886)
	public TextView ar24TosView;
	@BindView(R.id.checkbox)
	public Checkbox checkbox;
	@BindView(2131361949)
	public Button button;

	public DateSelectionTracker tracker;

	public Ar24TosView(Context context, DateSelectionTracker tracker) {
		super(context, null);
		this.tracker = tracker;
	}

	@Override
	public void initView(Context context,
					 AttributeSet attrs,
					 int defStyleAttr,
					 int defStyleRes) {
		inflate(context, 2131558675, this);
		ButterKnife.bind(this, this);

		// linkify rewrites the text the layout already set, so this step must follow bind; before
		// bind, the fields are null.
		ar24Message.setText(SpanUtils.linkify(ar24Message.getText(), new MessageLinkListener(this)));
		checkbox.setOnCheckedChangeListener(new CheckedChangeListener(this));
		ar24TosView.setText(SpanUtils.linkify(ar24TosView.getText(), new TosLinkListener(this)));
		// Without a link movement method the spans in the texts would not react to taps.
		ar24TosView.setMovementMethod(LinkMovementMethod.getInstance());
		ar24Message.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
