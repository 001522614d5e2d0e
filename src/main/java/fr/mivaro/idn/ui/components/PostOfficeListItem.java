/*
 * A post office row showing the office's name, address, distance and a line of opening
 * information. setPostOffice fills the three plain texts, then builds the opening line. That line
 * joins the current opening status with today's hours, and the status part and the bullet icon are
 * coloured with the colour for that status. initView inflates the row layout and binds the six
 * annotated views, which setPostOffice needs in place before it runs.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import fr.mivaro.idn.core.entities.PostOffice;

import unnamed.BaseComponentView;
import unnamed.OpeningStatusColors;

public class PostOfficeListItem extends BaseComponentView {
    @BindView(2131362002)
    public ConstraintLayout clRoot;
    @BindView(2131362274)
    public ImageView ivBulletPoint;
    @BindView(2131362729)
    public TextView tvDistance;
    @BindView(2131362743)
    public TextView tvPostOfficeAddress;
    @BindView(2131362744)
    public TextView tvPostOfficeName;
    @BindView(2131362745)
    public TextView tvPostOfficeOpeningInformations;

    public PostOfficeListItem(Context context) {
        super(context, null);
    }

    /**
     * Builds the line as status, separator, then one hours phrase; for example, a status text S
     * with a single range from A to B gives "S  |  Ouvert de A à B".
     */
    private void setPostOfficeOpeningInfos(PostOffice postOffice) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(postOffice.getOpeningStatus().getValue());
        stringBuilder.append("  |  ");
        // Today's opening days are initialised on every call, before today's day is read from
        // them.
        postOffice.initOpeningDays();
        PostOffice.OpeningDay opening = postOffice.getTodayOpeningDay();
        // Default phrase, kept when today's hours are marked as not available.
        String format = "Horaires non disponibles";
        if (!opening.isNotAvailable) {
            List<PostOffice.TimeRange> list = opening.openingHours;
            // A null list and an empty list both mean the office is closed all day.
            if (list == null || list.size() == 0) {
                format = "Fermé";
            } else if (opening.openingHours.size() == 1) {
                // With exactly one range, that range is shown whatever its current status.
                format = String.format("Ouvert de %s à %s", new Object[]{opening.openingHours.get(0).getOpeningTimeText(), opening.openingHours.get(0).getClosingTimeText()});
            } else {
                // When the first slot is closed, the second one is shown
                if (opening.openingHours.get(0).getCurrentStatus() != PostOffice.OpeningStatus.CLOSED) {
                    // Ranges past the second are never shown; with three ranges and the first one
                    // closed, only the second appears.
                    String start = opening.openingHours.get(0).getOpeningTimeText();
                    String end = opening.openingHours.get(0).getClosingTimeText();
                    Object[] args = {start, end};
                    format = String.format("Ouvert de %s à %s", args);
                } else {
                    String nextStart = opening.openingHours.get(1).getOpeningTimeText();
                    String nextEnd = opening.openingHours.get(1).getClosingTimeText();
                    Object[] nextArgs = {nextStart, nextEnd};
                    format = String.format("Ouvert de %s à %s", nextArgs);
                }
            }
        }
        stringBuilder.append(format);
        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        // One colour serves both the bullet tint and the status span, so the two always match.
        int color = OpeningStatusColors.getColor(postOffice.getOpeningStatus(), getContext());
        this.ivBulletPoint.setColorFilter(color);
        // The span covers only the state value, from 0 to its length; a state of "Ouvert" colours
        // the first 6 characters. Text typed at either
        // edge is not coloured.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, postOffice.getOpeningStatus().getValue().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replaces the whole previous text, so no span from an earlier post office survives.
        this.tvPostOfficeOpeningInformations.setText(spannableString);
    }

    @Override
    public void initView(Context context, final AttributeSet attributeSet, final int i, final int i2) {
        RelativeLayout.inflate(context, 2131558477, this);
        ButterKnife.bind(this, this);
    }

    /**
     * A null postOffice fails on the first line; the opening line is built last, after the three
     * plain texts are set.
     */
    public void setPostOffice(PostOffice postOffice) {
        this.tvDistance.setText(postOffice.getDistanceText());
        this.tvPostOfficeAddress.setText(postOffice.address);
        this.tvPostOfficeName.setText(postOffice.name);
        setPostOfficeOpeningInfos(postOffice);
    }
}
