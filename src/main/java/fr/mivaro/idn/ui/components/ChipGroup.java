/*
 * Material ChipGroup that exchanges its chips as plain strings. setValues removes every child and
 * adds one new Chip per string, in array order. getValues reads back the trimmed text of each Chip
 * child, in child order.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;


public class ChipGroup extends com.google.android.material.chip.ChipGroup {

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String[] getValues() {
        final ArrayList<String> values = new ArrayList<>();

        final int count = getChildCount();

        for (int i = 0; i < count; ++i) {
            final View view = getChildAt(i);

            // Children that are not chips are skipped, so the array can be shorter than the child
            // count.
            if (view instanceof Chip) {
                final Chip chip = (Chip) view;
                final String value = chip.getText().toString().trim();

                values.add(value);
            }
        }

        return values.toArray(new String[0]);
    }

    public void setValues(String[] values) {
        removeAllViews();

        for (String labelValue : values) {
            // A null attribute set gives each chip the default chip look from the context's theme.
            final Chip chip = new Chip(getContext(), null);

            chip.setText(labelValue);

            addView(chip);
        }
    }
}
