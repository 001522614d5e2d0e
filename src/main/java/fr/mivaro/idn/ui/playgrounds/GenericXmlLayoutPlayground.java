package fr.mivaro.idn.ui.playgrounds;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Interface minimale affichant le layout XML dont l'identifiant est passé dans l'extra
 * "EXTRA_LAYOUT_ID" de l'Intent.
 */
public class GenericXmlLayoutPlayground extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout resource comes from the caller; 0 is used when the extra is missing.
        setContentView(getIntent().getIntExtra("EXTRA_LAYOUT_ID", 0));
    }
}
