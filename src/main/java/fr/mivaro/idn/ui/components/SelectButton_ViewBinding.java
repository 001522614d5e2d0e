/*
 * Binds a SelectButton. The constructor finds five child views in the source by id, casts each one
 * to its declared type and stores it on the target. It then reads an error colour through the
 * source view's context into the target.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;
import unnamed.Colors;

public class SelectButton_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public SelectButton_ViewBinding(SelectButton target, View source) {
        // Utils.findRequiredView throws an IllegalStateException naming the field when the id is
        // missing, and findRequiredViewAsType then throws if the view found cannot be cast to the
        // requested class.
        target.tvLabel = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_label, "field 'tvLabel'"), R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_value, "field 'tvValue'"), R.id.tv_value, "field 'tvValue'", TextView.class);
        target.ivChevron = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_chevron, "field 'ivChevron'"), R.id.iv_chevron, "field 'ivChevron'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'", ConstraintLayout.class);
        target.hintView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.hint, "field 'hintView'"), R.id.hint, "field 'hintView'", TextView.class);
        Context context = source.getContext();
        Object colors = Colors.INSTANCE;
        // Context.getColor resolves the resource against the current theme, and the int is stored
        // once, so errorColor is fixed at bind time.
        target.errorColor = context.getColor(2131099941);
    }
}
