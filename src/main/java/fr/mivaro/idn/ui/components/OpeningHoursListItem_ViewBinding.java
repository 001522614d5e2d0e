/*
 * Fills the day and hours text views of an OpeningHoursListItem using the same two IDs as its
 * @BindView annotations, so changing an ID means changing both places. unbind does nothing and the
 * fields stay set.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OpeningHoursListItem_ViewBinding implements Unbinder {
    public OpeningHoursListItem_ViewBinding(OpeningHoursListItem openingHoursListItem, View view) {
        openingHoursListItem.tvDay = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362727, "field 'tvDay'"), 2131362727, "field 'tvDay'", TextView.class);
        openingHoursListItem.tvOpeningHours = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362740, "field 'tvOpeningHours'"), 2131362740, "field 'tvOpeningHours'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
