/*
 * Fills the four view fields of FindIdDocumentNumberHelpDialog and wires its button to
 * onClickButton when ButterKnife binds the dialog. The target is kept so that unbind can null
 * those fields later, and a second unbind throws.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.galtador.idv.sdk.doc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindIdDocumentNumberHelpDialog_ViewBinding implements Unbinder {
  private FindIdDocumentNumberHelpDialog target;

  public FindIdDocumentNumberHelpDialog_ViewBinding(
      FindIdDocumentNumberHelpDialog target,
      View source) {
    this.target = target;
    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and castView throws
    // when the view is not of the expected class; the quoted text names the field in either
    // message.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, 2131362446, "field 'viewPager'"), 2131362446, "field 'viewPager'", ViewPager.class);
    target.pageIndicator = Utils.castView(Utils.findRequiredView(source, 2131362089, "field 'pageIndicator'"), 2131362089, "field 'pageIndicator'", DotsIndicator.class);
    view = Utils.findRequiredView(source, 2131361949, "method 'onClickButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton();
      }
    });
  }

  @Override
  public void unbind() {
    FindIdDocumentNumberHelpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind fail at the check above.
    this.target = null;
    target.title = null;
    target.image = null;
    target.viewPager = null;
    target.pageIndicator = null;
  }
}
