/*
 * Attaches the root layout, the bullet image and four text views of a PostOfficeListItem to its
 * fields, using the same IDs as the item's @BindView annotations. Each view is found and then
 * type-checked, and a missing ID or wrong class throws IllegalStateException naming the field.
 * unbind does nothing, so the fields stay set after it.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PostOfficeListItem_ViewBinding implements Unbinder {
    public PostOfficeListItem_ViewBinding(PostOfficeListItem postOfficeListItem, View view) {
        postOfficeListItem.clRoot = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362002, "field 'clRoot'"), 2131362002, "field 'clRoot'", ConstraintLayout.class);
        postOfficeListItem.tvDistance = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362729, "field 'tvDistance'"), 2131362729, "field 'tvDistance'", TextView.class);
        postOfficeListItem.tvPostOfficeName = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362744, "field 'tvPostOfficeName'"), 2131362744, "field 'tvPostOfficeName'", TextView.class);
        postOfficeListItem.tvPostOfficeAddress = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362743, "field 'tvPostOfficeAddress'"), 2131362743, "field 'tvPostOfficeAddress'", TextView.class);
        // Must be an ImageView because setPostOfficeOpeningInfos calls setColorFilter on it.
        postOfficeListItem.ivBulletPoint = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362274, "field 'ivBulletPoint'"), 2131362274, "field 'ivBulletPoint'", ImageView.class);
        postOfficeListItem.tvPostOfficeOpeningInformations = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362745, "field 'tvPostOfficeOpeningInformations'"), 2131362745, "field 'tvPostOfficeOpeningInformations'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
