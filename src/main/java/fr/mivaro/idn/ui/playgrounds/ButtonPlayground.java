/*
 * Shows one static layout; no view is looked up or wired in code, so everything on screen comes
 * from it.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Interface minimale pour démontrer l'utilisation des boutons.
 */
public class ButtonPlayground extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558709);
    }
}
