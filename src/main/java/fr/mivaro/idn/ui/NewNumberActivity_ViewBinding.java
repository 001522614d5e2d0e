package fr.mivaro.idn.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import util.w0.ClickListener;
import util.w0.ViewFinder;

public class NewNumberActivity_ViewBinding implements Unbinder {
  public NewNumberActivity_ViewBinding(final NewNumberActivity target, View source) {
      target.savedPhoneNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.savedPhoneNumber, "field 'savedPhoneNumber'", TextView.class);
      View view;
      view = butterknife.internal.Utils.findRequiredView(source, R.id.customerServicePhoneNumber, "method 'onClickCustomerServicePhoneNumber'");
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClickCustomerServicePhoneNumber();
          }
      });
  }

    @Override
    public void unbind() {
    }
}
