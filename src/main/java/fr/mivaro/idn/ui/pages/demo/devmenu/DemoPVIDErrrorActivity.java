/*
 * Developer screen that lists a fixed array of ErrorCode values in a vertical RecyclerView.
 * onCreate sets the layout first, then builds a DevErrorAdapter over the array and gives it a
 * PvidErrorListener created with this activity as its select listener. Finally it attaches the
 * layout manager and the adapter to the list found by the id rvList.
 */
package fr.mivaro.idn.ui.pages.demo.devmenu;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.R;

import unnamed.DevErrorAdapter;
import unnamed.ErrorCode;
import unnamed.PvidErrorListener;

public final class DemoPVIDErrrorActivity extends AppCompatActivity {
    /**
     * Rows appear in the order of this array. The adapter receives this same array instance, so
     * reordering or editing entries here changes the list that is shown.
     */
    public final ErrorCode[] errors = {
            ErrorCode.MANUAL_BIOMETRY_NO_TURN,
            ErrorCode.MANUAL_BIOMETRY_FACE_NOT_IN_BOX,
            ErrorCode.MANUAL_BIOMETRY_SUSPECTED,
            ErrorCode.MANUAL_ID_INSUFFICIENT_INCLINATION,
            ErrorCode.MANUAL_BIOMETRY_ARTIFICE,
            ErrorCode.MANUAL_BIOMETRY_VIDEO_MODIFIED,
            ErrorCode.MANUAL_ID_NOT_IN_BOX,
            ErrorCode.AUTO_ID_BAD_QUALITY,
            ErrorCode.MANUAL_ID_BAD_QUALITY,
            ErrorCode.MANUAL_ID_DAMAGED_CUT,
            ErrorCode.MANUAL_ID_DAMAGED_DEFORMED,
            ErrorCode.MANUAL_ID_DAMAGED_BORDER,
            ErrorCode.MANUAL_ID_NOT_CLEAR,
            ErrorCode.MANUAL_ID_TRUNCATED,
            ErrorCode.AUTO_ID_NOT_IN_COLOR,
            ErrorCode.MANUAL_ID_PHOTOCOPY_SCREEN,
            ErrorCode.MANUAL_ID_PHOTOCOPY,
            ErrorCode.AUTO_ID_INCOMPLETE,
            ErrorCode.AUTO_ID_UNIDENTIFIED,
            ErrorCode.AUTO_ID_EXPIRED,
            ErrorCode.AUTO_ID_SUSPECTED,
            ErrorCode.AUTO_ID_UNKNOWN,
            ErrorCode.AUTO_ID_UNALLOWED,
            ErrorCode.MANUAL_ID_VIDEO_MODIFIED,
            ErrorCode.MANUAL_ID_SUSPECTED,
            ErrorCode.AUTO_UNKNOWN_ERROR,
            ErrorCode.AUTO_BIOMETRY_BAD_QUALITY,
            ErrorCode.MANUAL_BIOMETRY_BAD_QUALITY,
            ErrorCode.VIDEO_NOT_ALONE,
            ErrorCode.AUTO_BIOMETRY_FACE_NOT_MATCH,
            ErrorCode.MANUAL_BIOMETRY_FACE_NOT_MATCH,
            ErrorCode.KO_ELIGIBILITY_NATIONALITY,
            ErrorCode.KO_ELIGIBILITY_TYPE_OF_DOCUMENT,
            ErrorCode.KO_ELIGIBILITY_EMITTING_COUNTRY,
            ErrorCode.INCOMPLETE_DATA_AR24,
            ErrorCode.KO_ELIGIBILITY_PERIOD_VALIDITY_RESIDENT_PERMIT
    };

    /**
     * Set once in onCreate. It stays null until then.
     */
    public DevErrorAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before the findViewById calls below; without it, rvList is
        // not found and the cast call fails on null.
        this.setContentView(2131558430);
        // A vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The listener is built with the activity so that selecting a row has a context to act on.
        PvidErrorListener onSelectListener = new PvidErrorListener(this);
        // The adapter is created before it is attached below, and it is kept in the field so the
        // activity can still reach it.
        this.adapter = new DevErrorAdapter(this.errors, onSelectListener);
        ((RecyclerView) this.findViewById(R.id.rvList)).setLayoutManager(linearLayoutManager);
        ((RecyclerView) this.findViewById(R.id.rvList)).setAdapter(this.adapter);
    }
}
