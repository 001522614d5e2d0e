/*
 * Binds a QrCodeIntroView. For each of the two ids it finds the required view once, casts it into
 * the matching field and adds a debounced click listener that calls the close or understood
 * handler. Because one lookup serves both the field and the listener, each id is searched once. A
 * missing id or a view of the wrong type throws during binding.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.qrcode;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QrCodeIntroView_ViewBinding implements Unbinder {
  public QrCodeIntroView_ViewBinding(final QrCodeIntroView target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.imageButton, "field 'closeButton' and method 'onClickCloseButton'");
    // castView throws if the view at this id is not an ImageButton, naming the field in the
    // message.
    target.closeButton = Utils.castView(view, R.id.imageButton, "field 'closeButton'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCloseButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "field 'understoodButton' and method 'onClickUnderstoodButton'");
    target.understoodButton = Utils.castView(view, R.id.button, "field 'understoodButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickUnderstoodButton();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
