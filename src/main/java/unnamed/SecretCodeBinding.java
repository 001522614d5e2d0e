package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.components.input.SecretCodeInputCircle;

/** The four circles of view_secret_code_input. */
public final class SecretCodeBinding {
    public final View root;
    public final SecretCodeInputCircle firstCircle;
    public final SecretCodeInputCircle secondCircle;
    public final SecretCodeInputCircle thirdCircle;
    public final SecretCodeInputCircle fourthCircle;

    public SecretCodeBinding(View root, SecretCodeInputCircle firstCircle, SecretCodeInputCircle secondCircle,
            SecretCodeInputCircle thirdCircle, SecretCodeInputCircle fourthCircle, int variant) {
        this.root = root;
        this.firstCircle = firstCircle;
        this.secondCircle = secondCircle;
        this.thirdCircle = thirdCircle;
        this.fourthCircle = fourthCircle;
    }
}
