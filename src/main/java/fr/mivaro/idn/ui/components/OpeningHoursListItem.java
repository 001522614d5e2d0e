/*
 * A list row that shows one day and its opening hours in two text views. initView inflates the row
 * layout into the component and binds the two annotated fields. setOpeningHours then writes a
 * day-and-hours pair into them.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.BaseComponentView;

public class OpeningHoursListItem extends BaseComponentView {
    @BindView(2131362727)
    public TextView tvDay;
    @BindView(2131362740)
    public TextView tvOpeningHours;

    public OpeningHoursListItem(Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, final AttributeSet attributeSet, final int i, final int i2) {
        RelativeLayout.inflate(context, 2131558473, this);
        ButterKnife.bind(this, this);
    }

    /**
     * The pair's first value is the day and its second the hours; a null pair throws
     * NullPointerException, and so does calling this before initView has bound the fields.
     */
    public void setOpeningHours(Pair<String, String> pair) {
        this.tvDay.setText(pair.first);
        this.tvOpeningHours.setText(pair.second);
    }
}
