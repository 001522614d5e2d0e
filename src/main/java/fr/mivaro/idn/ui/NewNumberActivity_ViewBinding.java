/*
 * Binds NewNumberActivity's views by hand: savedPhoneNumber is looked up as a required TextView,
 * and clicks on customerServicePhoneNumber are routed to onClickCustomerServicePhoneNumber.
 * Required lookups throw if an id is missing from source, and the debouncing listener drops a
 * click that arrives right after another.
 */
package fr.mivaro.idn.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewNumberActivity_ViewBinding implements Unbinder {
  public NewNumberActivity_ViewBinding(final NewNumberActivity target, View source) {
      target.savedPhoneNumber = Utils.findRequiredViewAsType(source, R.id.savedPhoneNumber, "field 'savedPhoneNumber'", TextView.class);
      View view;
      view = Utils.findRequiredView(source, R.id.customerServicePhoneNumber, "method 'onClickCustomerServicePhoneNumber'");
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
