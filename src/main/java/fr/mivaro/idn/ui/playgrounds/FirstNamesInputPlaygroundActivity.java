package fr.mivaro.idn.ui.playgrounds;

import android.os.Bundle;

import unnamed.FirstNamesInputFragment;
import unnamed.NavigableActivity;

/**
 * Une activité pour afficher le fragment vers le composant de saisie du prénom de l'utilisateur.
 */
public class FirstNamesInputPlaygroundActivity extends NavigableActivity {
    /**
     * Hosts the first names input fragment inside the navigable shell.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container must exist before showFragment adds the fragment to it.
        initContentView();
        showFragment(new FirstNamesInputFragment(), false, false);
    }
}
