/*
 * Displays the activity_mentions_legales_info_content layout under a toolbar, with a visible back
 * button and the mentions_legales_title string as its title.
 */
package fr.mivaro.idn.ui;

import android.os.Bundle;

import fr.mivaro.idn.R;

public class MentionsLegalesInfoActivity extends ToolbarActivity {

    public MentionsLegalesInfoActivity() {
        super(R.layout.activity_mentions_legales_info_content, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButtonVisible(true);
        setToolbarTitle(getString(R.string.mentions_legales_title));
    }
}
