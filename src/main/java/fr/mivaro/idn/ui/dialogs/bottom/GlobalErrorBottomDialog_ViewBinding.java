/*
 * Binds the title, image and message views and the button of GlobalErrorBottomDialog, and routes
 * button clicks to onClickButton through a debounced listener. No target reference is kept, and
 * unbind leaves the fields set.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GlobalErrorBottomDialog_ViewBinding implements Unbinder {
  public GlobalErrorBottomDialog_ViewBinding(GlobalErrorBottomDialog target, View source) {
    View view;
    target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'", ImageView.class);
    target.messageView = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'messageView'"), R.id.message, "field 'messageView'", TextView.class);
    // One lookup serves both the button field and its click listener, and the description names
    // both so that a missing view is reported for each use.
    view = Utils.findRequiredView(source, 2131361949, "field 'button' and method 'onClickButton'");
    target.button = Utils.castView(view, 2131361949, "field 'button'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton();
      }
    });
  }

    @Override
    public void unbind() {
    }
}
