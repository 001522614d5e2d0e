/*
 * Demo screen with two code inputs that share one listener. onCreate binds both or throws naming
 * the first one missing, then registers the activity on each input so every completed code is
 * shown in a toast.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import fr.mivaro.idn.ui.components.code.input.CodeInput;

import unnamed.CodeInputBinding;
import unnamed.ViewBinder;

/**
 * Interface minimale pour démontrer l'utilisation des groupes de code.
 */
public class CodeInputPlayground extends AppCompatActivity implements CodeInput.OnCodeCompletedListener {

    public CodeInputBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558712, null, false);
        // id follows each lookup, so the error message points at the first input not found.
        int id = 2131362050;
        CodeInput input = (CodeInput) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362050);
        if (input != null) {
            id = 2131362051;
            CodeInput input1 = (CodeInput) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362051);
            if (input1 != null) {
                binding = new CodeInputBinding((LinearLayout) view, input, input1, 7);
                setContentView(binding.getRoot());

                ((CodeInput) binding.input).setOnCodeCompletedListener(this);
                ((CodeInput) binding.input1).setOnCodeCompletedListener(this);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Shows the code once all its characters are typed. */
    public void onCodeCompleted(CodeInput codeInput) {
        // The callback passes the input that completed, so one handler serves both inputs and
        // shows that input's own value.
        Toast.makeText(this, codeInput.getValue(), Toast.LENGTH_SHORT).show();
    }
}
