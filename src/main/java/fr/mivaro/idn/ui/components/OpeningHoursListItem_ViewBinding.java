package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import unnamed.ViewBindingUtils;

public class OpeningHoursListItem_ViewBinding implements Unbinder {
    public OpeningHoursListItem_ViewBinding(OpeningHoursListItem openingHoursListItem, View view) {
        // Both fields are TextViews and must exist in the item layout or binding throws.
        openingHoursListItem.tvDay = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(view, 2131362727, "field 'tvDay'"), 2131362727, "field 'tvDay'", TextView.class);
        openingHoursListItem.tvOpeningHours = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(view, 2131362740, "field 'tvOpeningHours'"), 2131362740, "field 'tvOpeningHours'", TextView.class);
    }
}
