/*
 * Custom view holding the terms of service content, created in code with a shared analytics
 * tracker. initView inflates its layout into itself and binds the children. It then turns the text
 * of two text views into clickable links through LinkTextHelper, with handlers that receive this
 * view, and hands checkbox changes to TosCheckboxListener. The see-more button shows or hides the
 * second section and then tells the button about the change.
 */
package fr.mivaro.idn.ui.pages.signup.tos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.Checkbox;
import fr.mivaro.idn.ui.components.SeeMoreButton;

import unnamed.BaseComponentView;
import unnamed.DateSelectionTracker;
import unnamed.LinkTextHelper;
import unnamed.SectionTextLinkHandler;
import unnamed.TosCheckboxListener;
import unnamed.TosLinkHandler;

/**
 * The suppression is needed because the only constructor takes a tracker, so this view cannot be
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class TosView extends BaseComponentView {

  @BindView(2131362563)
  public TextView sectionText2;
  @BindView(2131362565)
  public SeeMoreButton seeMoreButton;
  @BindView(2131362712)
  public TextView tosLink;
  @BindView(R.id.checkbox)
  public Checkbox checkbox;
  @BindView(2131361949)
  public Button button;

  public DateSelectionTracker analytics;

  public TosView(Context context, DateSelectionTracker analytics) {
    super(context, null);
    this.analytics = analytics;
  }

  @Override
  public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    inflate(context, 2131558688, this);
    ButterKnife.bind(this, this);

    // pour rendre les liens du texte cliquables
    sectionText2.setText(LinkTextHelper.applyLinks(sectionText2.getText(), new SectionTextLinkHandler(this)));
    // LinkMovementMethod is what makes the link spans react to taps; without it the text would
    // show links that do nothing.
    sectionText2.setMovementMethod(LinkMovementMethod.getInstance());

    // pour rendre les liens du texte cliquables
    tosLink.setText(LinkTextHelper.applyLinks(tosLink.getText(), new TosLinkHandler(this)));
    tosLink.setMovementMethod(LinkMovementMethod.getInstance());
    checkbox.setOnCheckedChangeListener(new TosCheckboxListener(this));
  }

  @OnClick(2131362565)
  public void onClickSeeMoreButton() {
    analytics.trackEvent("voir_plus", "inscription", "cgu");

    // on change le visibility, et on notifie le bouton
    int visible = sectionText2.getVisibility();
    // Only GONE counts as hidden: a VISIBLE or INVISIBLE section becomes GONE, and a GONE one
    // becomes VISIBLE.
    sectionText2.setVisibility(visible == View.GONE ? View.VISIBLE : View.GONE);
    // Called after the visibility change, so the button sees the section's new state.
    seeMoreButton.onToggleClicked(sectionText2);
  }
}
