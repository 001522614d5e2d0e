/*
 * Binds the name, distance, address, opening-state text, bullet image and opening-times
 * RecyclerView of a PostOfficeView to its fields. Name, distance and bullet reuse the IDs bound in
 * PostOfficeListItem, while address and opening state use their own IDs. unbind does nothing,
 * leaving the fields set.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PostOfficeView_ViewBinding implements Unbinder {
    public PostOfficeView_ViewBinding(PostOfficeView postOfficeView, View view) {
        postOfficeView.tvPostOfficeName = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362744, "field 'tvPostOfficeName'"), 2131362744, "field 'tvPostOfficeName'", TextView.class);
        postOfficeView.tvDistance = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362729, "field 'tvDistance'"), 2131362729, "field 'tvDistance'", TextView.class);
        postOfficeView.tvAddress = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362724, "field 'tvAddress'"), 2131362724, "field 'tvAddress'", TextView.class);
        postOfficeView.ivBulletPoint = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362274, "field 'ivBulletPoint'"), 2131362274, "field 'ivBulletPoint'", ImageView.class);
        postOfficeView.tvOpeningState = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362741, "field 'tvOpeningState'"), 2131362741, "field 'tvOpeningState'", TextView.class);
        // The opening-times list is a RecyclerView; this binding only stores it and sets no
        // adapter.
        postOfficeView.rvOpeningTime = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362508, "field 'rvOpeningTime'"), 2131362508, "field 'rvOpeningTime'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
