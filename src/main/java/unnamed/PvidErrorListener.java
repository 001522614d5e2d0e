package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import fr.mivaro.idn.entrypoints.deeplinks.PvidErrorEntrypoint;

/**
 * Opens the PVID error entry point as the error deep link would, for the error picked in the
 * developer's list.
 */
public final class PvidErrorListener {
    public final Activity activity;

    public PvidErrorListener(Activity activity) {
        this.activity = activity;
    }

    public void onSelect(ErrorCode error) {
        Intent intent = new Intent(activity, PvidErrorEntrypoint.class);
        intent.setData(Uri.parse("identityapp://pvid/error?slug=" + error.name().toLowerCase()));
        intent.putExtra("PVID_ERROR_DESCRIPTION_EXTRA_DEMO", error);
        activity.startActivity(intent);
    }
}
