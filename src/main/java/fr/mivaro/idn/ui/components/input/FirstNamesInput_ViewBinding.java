/*
 * Binds FirstNamesInput's chevron icon, chip group, constraint layout, hint and label. A debounced
 * click on the constraint layout is sent to onClickConstraintLayout. Every view is required, so a
 * missing id throws while binding. unbind clears the fields once and throws if called again.
 */
package fr.mivaro.idn.ui.components.input;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.ChipGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstNamesInput_ViewBinding implements Unbinder {

    /**
     * Held so unbind can clear the fields. Null marks bindings that have been cleared.
     */
    private FirstNamesInput target;

    public FirstNamesInput_ViewBinding(final FirstNamesInput target, View source) {
        this.target = target;
        target.chevronIcon = Utils.castView(
                Utils.findRequiredView(source, R.id.ivChevron, "field 'chevronIcon'"),
                R.id.ivChevron,
                "field 'chevronIcon'",
                ImageView.class
        );
        // Must be the app's ChipGroup type, otherwise castView throws.
        target.chipGroup = Utils.castView(
                Utils.findRequiredView(source, R.id.chipGroup, "field 'chipGroup'"),
                R.id.chipGroup,
                "field 'chipGroup'",
                ChipGroup.class
        );
        // The same view serves as both the field and the click source, so it is looked up only
        // once.
        View cl = Utils.findRequiredView(source, R.id.cl, "field 'constraintLayout' and method 'onClickConstraintLayout'");
        target.constraintLayout = Utils.castView(cl, R.id.cl, "field 'constraintLayout'", ConstraintLayout.class);
        cl.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View doClick) {
                target.onClickConstraintLayout();
            }
        });

        target.hintView = Utils.castView(Utils.findRequiredView(source, R.id.hintView, "field 'hintView'"), R.id.hintView, "field 'hintView'", TextView.class);
        target.labelView = Utils.castView(Utils.findRequiredView(source, R.id.labelView, "field 'labelView'"), R.id.labelView, "field 'labelView'", TextView.class);
    }

    @Override
    public void unbind() {
        FirstNamesInput target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.chevronIcon = null;
        target.chipGroup = null;
        target.constraintLayout = null;
        target.hintView = null;
        target.labelView = null;
    }
}
