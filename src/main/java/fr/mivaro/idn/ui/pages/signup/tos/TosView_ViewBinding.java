/*
 * Butter Knife binding for TosView that fills its five fields from the views under source and
 * routes debounced see-more clicks to onClickSeeMoreButton. Each lookup throws if its id is
 * missing or the view has another type, naming the field in the message.
 */
package fr.mivaro.idn.ui.pages.signup.tos;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import fr.mivaro.idn.ui.components.Checkbox;
import fr.mivaro.idn.ui.components.SeeMoreButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TosView_ViewBinding implements Unbinder {
  public TosView_ViewBinding(final TosView target, View source) {
    target.sectionText2 = Utils.castView(Utils.findRequiredView(source, 2131362563, "field 'sectionText2'"), 2131362563, "field 'sectionText2'", TextView.class);
    // The see-more view is found once and used both for the field and for the click listener.
    View view = Utils.findRequiredView(source, 2131362565, "field 'seeMoreButton' and method 'onClickSeeMoreButton'");
    target.seeMoreButton = Utils.castView(view, 2131362565, "field 'seeMoreButton'", SeeMoreButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSeeMoreButton();
      }
    });
    // The link text, checkbox and button get fields only; no handler is attached to them here.
    target.tosLink = Utils.castView(Utils.findRequiredView(source, 2131362712, "field 'tosLink'"), 2131362712, "field 'tosLink'", TextView.class);
    target.checkbox = Utils.castView(Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'", Checkbox.class);
    target.button = Utils.castView(Utils.findRequiredView(source, 2131361949, "field 'button'"), 2131361949, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
