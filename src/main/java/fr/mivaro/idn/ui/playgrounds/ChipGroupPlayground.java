package fr.mivaro.idn.ui.playgrounds;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import fr.mivaro.idn.ui.components.ChipGroup;

import java.util.Random;

import unnamed.ChipGroupBinding;
import unnamed.ClickHandler2;
import unnamed.ClickHandler3;
import unnamed.ViewBinder;

/**
 * Interface de test pour le groupe de puces.
 */
public class ChipGroupPlayground extends AppCompatActivity {

    /**
     * Names shared by the click handlers; RANDOM is created once for the whole class.
     */
    public static final String[] FIRST_NAMES = {"Paul-Henri","Zoé","Bernard","Paul-Antoine","Paul-Marc","Gaëlle"};
    public static final Random RANDOM = new Random();

    public ChipGroupBinding binding;

    /**
     * Binds both buttons and the chip group, or throws naming the first missing view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558711, null, false);
        // Updated before each lookup so the exception names the view that failed.
        int id = 2131361866;
        Button button = (Button) ViewBinder.findChildViewById(view, 2131361866);
        if (button != null) {
            id = 2131362028;
            ChipGroup group = (ChipGroup) ViewBinder.findChildViewById(view, 2131362028);
            if (group != null) {
                id = 2131362029;
                Button button1 = (Button) ViewBinder.findChildViewById(view, 2131362029);
                if (button1 != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new ChipGroupBinding(root, button, group, button1);
                    setContentView(root);

                    ((Button) binding.button).setOnClickListener(new ClickHandler2(27, this));
                    ((Button) binding.button1).setOnClickListener(new ClickHandler3(28, this));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
