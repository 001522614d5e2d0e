package fr.mivaro.idn.entrypoints.deeplinks;

import android.os.Bundle;

import fr.mivaro.idn.ui.pages.delete.DeleteIdentityFragment;

/**
 * Opened by the deep link sent once the identity has been deleted: shows the confirmation, which
 * offers to create a new identity.
 */
public class DeleteIdentityEntrypoint extends BaseEntrypoint {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, new DeleteIdentityFragment()).commit();
        }
    }
}
