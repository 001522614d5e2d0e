/*
 * Binds BaseAuthQrCodeResultDialog's icon, text and button by id from the source view. Binding
 * fails if an id is missing or its view has the wrong type.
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

public class BaseAuthQrCodeResultDialog_ViewBinding implements Unbinder {

  public BaseAuthQrCodeResultDialog_ViewBinding(final BaseAuthQrCodeResultDialog target, View source) {
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // Looked up once as a plain View, so the same instance can be cast into the field and also
    // receive the click listener.
    View view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClickButton'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    // Debounced, so a quick double tap calls the dismissing handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickButton();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
