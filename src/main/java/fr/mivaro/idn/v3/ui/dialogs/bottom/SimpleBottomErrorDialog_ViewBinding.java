/*
 * Binds SimpleBottomErrorDialog's title, message and button by id, and fails at bind time if one
 * is missing or has another type. It also routes button clicks to onClickButton.
 * UnknownErrorDialog's binding runs this constructor before it reads its own strings.
 */
package fr.mivaro.idn.v3.ui.dialogs.bottom;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SimpleBottomErrorDialog_ViewBinding implements Unbinder {

  public SimpleBottomErrorDialog_ViewBinding(final SimpleBottomErrorDialog target,
      View source) {
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClickButton'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    // Debouncing means a quick double tap dismisses the dialog and notifies the listener only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickButton();
      }
    });
  }

  @Override public void unbind() {
  }
}
