package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import fr.mivaro.idn.R;
import fr.mivaro.idn.core.entities.PostOffice;

/** The colour that tells a post office's opening status: open, closing soon, closed, unknown. */
public final class OpeningStatusColors {
    private OpeningStatusColors() {
    }

    public static int getColor(PostOffice.OpeningStatus status, Context context) {
        switch (status) {
            case OPEN:
                return ContextCompat.getColor(context, R.color.post_office_status_open);
            case SOON_CLOSED:
                return ContextCompat.getColor(context, R.color.post_office_status_soon_closed);
            case CLOSED:
                return ContextCompat.getColor(context, R.color.post_office_status_closed);
            default:
                return ContextCompat.getColor(context, R.color.post_office_status_unavailable);
        }
    }
}
