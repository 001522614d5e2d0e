/*
 * Binds the header, scroll view, marker view and restart control of IdScanDialogTemplate, and
 * routes the restart and camera icon clicks to their handlers. It is also the parent binding for
 * that dialog's subclasses. Those call this constructor first and this unbind last, so the
 * template fields are filled before their own and cleared after them.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import fr.mivaro.idn.ui.components.HeaderTertiary;
import fr.mivaro.idn.ui.components.Message;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdScanDialogTemplate_ViewBinding implements Unbinder {
  private IdScanDialogTemplate target;

  public IdScanDialogTemplate_ViewBinding(IdScanDialogTemplate target, View source) {
    this.target = target;
    View view;
    target.headerTertiary = Utils.castView(Utils.findRequiredView(source, 2131362227, "field 'headerTertiary'"), 2131362227, "field 'headerTertiary'", HeaderTertiary.class);
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // No cast is needed because the field is a plain View.
    target.vHeaderDisplayingMarker = Utils.findRequiredView(source, 2131362769, "field 'vHeaderDisplayingMarker'");
    // This single lookup supplies both the restart field and its debounced click listener.
    view = Utils.findRequiredView(source, 2131362494, "field 'restartButton' and method 'onClickRestartButton'");
    target.restartButton = Utils.castView(view, 2131362494, "field 'restartButton'", Message.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRestartButton();
      }
    });
    view = Utils.findRequiredView(source, 2131362110, "method 'onClickHeaderCameraIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeaderCameraIcon();
      }
    });
  }

  @Override
  public void unbind() {
    IdScanDialogTemplate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes a second unbind throw.
    this.target = null;
    target.headerTertiary = null;
    target.scrollView = null;
    target.vHeaderDisplayingMarker = null;
    target.restartButton = null;
  }
}
