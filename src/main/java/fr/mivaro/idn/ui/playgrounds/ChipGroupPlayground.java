/*
 * Demo screen for a chip group and two buttons: the first appends a chip named at random from a
 * fixed list, the second toasts the group's current values as a bracketed, comma-separated list
 * built by Arrays.toString. onCreate binds the three views or throws naming the first one missing.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.chip.Chip;

import fr.mivaro.idn.ui.components.ChipGroup;

import java.util.Arrays;
import java.util.Random;

import unnamed.ChipGroupBinding;

/**
 * Interface de test pour le groupe de puces.
 */
public class ChipGroupPlayground extends AppCompatActivity {

    /**
     * Holds exactly six names; the click handler's nextInt(6) depends on this count.
     */
    public static final String[] FIRST_NAMES = {"Paul-Henri","Zoé","Bernard","Paul-Antoine","Paul-Marc","Gaëlle"};
    /**
     * One generator shared by every instance, so repeated taps keep drawing from the same
     * sequence.
     */
    public static final Random RANDOM = new Random();

    public ChipGroupBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558711, null, false);
        // id tracks the view about to be looked up, so the exception names the first missing one;
        // for example, the chip group when the first button was found.
        int id = 2131361866;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361866);
        if (button != null) {
            id = 2131362028;
            ChipGroup group = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362028);
            if (group != null) {
                id = 2131362029;
                Button button1 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362029);
                if (button1 != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new ChipGroupBinding(root, button, group, button1);
                    setContentView(root);

                    // Adds a chip with one of the six first names, picked at random.
                    ((Button) binding.button).setOnClickListener(v -> {
                        Chip chip = new Chip(this, null);
                        // nextInt(6) yields 0 to 5, always a valid index; names are drawn with
                        // replacement, so the same name can appear on several chips.
                        chip.setText(FIRST_NAMES[RANDOM.nextInt(6)]);
                        ((ChipGroup) binding.chipGroup).addView(chip);
                    });
                    ((Button) binding.button1).setOnClickListener(v ->
                            Toast.makeText(this, Arrays.toString(((ChipGroup) binding.chipGroup).getValues()), Toast.LENGTH_SHORT).show());
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
