/*
 * Wires BaseAuthDialog to its layout. Each view is looked up by id in the source view and stored
 * in the dialog's fields, and both buttons get click listeners that call the dialog's handlers.
 * Subclass bindings call this constructor first and then fill in their own fields.
 */
package fr.mivaro.idn.v3.ui.dialogs.bottom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseAuthDialog_ViewBinding implements Unbinder {

  public BaseAuthDialog_ViewBinding(final BaseAuthDialog target,
      View source) {
    // These lookups throw if an id is missing or its view has another type, so a layout without
    // any of these ids fails at bind time.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'iconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'titleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'messageView'", TextView.class);
    // The button is fetched once as a plain View, so the same instance can be cast into the field
    // and also given the listener.
    View view =
        Utils.findRequiredView(source, R.id.button1, "field 'primaryButton' and method 'onClickPrimaryButton'");
    target.primaryButton = Utils.castView(view, R.id.button1, "field 'primaryButton'", Button.class);
    // The debouncing listener ignores repeated clicks that come in quick succession, so a double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickPrimaryButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'tertiaryButton' and method 'onClickTertiaryButton'");
    target.tertiaryButton = Utils.castView(view, R.id.button2, "field 'tertiaryButton'", Button.class);
    // Routes through onClickTertiaryButton, so subclass overrides of it also receive these clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickTertiaryButton();
      }
    });
  }

  @Override public void unbind() {
  }
}
