package fr.mivaro.idn.ui.pages.demo.devmenu;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.R;

import unnamed.DevErrorAdapter;
import unnamed.PvidError;
import unnamed.PvidErrorListener;

/**
 * Developer screen listing every PVID error so each one can be triggered and inspected by hand.
 */
public final class DemoPVIDErrrorActivity extends androidx.appcompat.app.c {
    /**
     * The list order is the order shown on screen; an error left out here cannot be picked from
     * this menu.
     */
    public final PvidError[] errors = {
            PvidError.MANUAL_BIOMETRY_NO_TURN,
            PvidError.MANUAL_BIOMETRY_FACE_NOT_IN_BOX,
            PvidError.MANUAL_BIOMETRY_SUSPECTED,
            PvidError.MANUAL_ID_INSUFFICIENT_INCLINATION,
            PvidError.MANUAL_BIOMETRY_ARTIFICE,
            PvidError.MANUAL_BIOMETRY_VIDEO_MODIFIED,
            PvidError.MANUAL_ID_NOT_IN_BOX,
            PvidError.AUTO_ID_BAD_QUALITY,
            PvidError.MANUAL_ID_BAD_QUALITY,
            PvidError.MANUAL_ID_DAMAGED_CUT,
            PvidError.MANUAL_ID_DAMAGED_DEFORMED,
            PvidError.MANUAL_ID_DAMAGED_BORDER,
            PvidError.MANUAL_ID_NOT_CLEAR,
            PvidError.MANUAL_ID_TRUNCATED,
            PvidError.AUTO_ID_NOT_IN_COLOR,
            PvidError.MANUAL_ID_PHOTOCOPY_SCREEN,
            PvidError.MANUAL_ID_PHOTOCOPY,
            PvidError.AUTO_ID_INCOMPLETE,
            PvidError.AUTO_ID_UNIDENTIFIED,
            PvidError.AUTO_ID_EXPIRED,
            PvidError.AUTO_ID_SUSPECTED,
            PvidError.AUTO_ID_UNKNOWN,
            PvidError.AUTO_ID_UNALLOWED,
            PvidError.MANUAL_ID_VIDEO_MODIFIED,
            PvidError.MANUAL_ID_SUSPECTED,
            PvidError.AUTO_UNKNOWN_ERROR,
            PvidError.AUTO_BIOMETRY_BAD_QUALITY,
            PvidError.MANUAL_BIOMETRY_BAD_QUALITY,
            PvidError.VIDEO_NOT_ALONE,
            PvidError.AUTO_BIOMETRY_FACE_NOT_MATCH,
            PvidError.MANUAL_BIOMETRY_FACE_NOT_MATCH,
            PvidError.KO_ELIGIBILITY_NATIONALITY,
            PvidError.KO_ELIGIBILITY_TYPE_OF_DOCUMENT,
            PvidError.KO_ELIGIBILITY_EMITTING_COUNTRY,
            PvidError.INCOMPLETE_DATA_AR24,
            PvidError.KO_ELIGIBILITY_PERIOD_VALIDITY_RESIDENT_PERMIT
    };

    public DevErrorAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131558430);
        // The argument 1 gives a vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        PvidErrorListener onSelectListener = new PvidErrorListener(this);
        this.adapter = new DevErrorAdapter(this.errors, onSelectListener);
        ((RecyclerView) this.findViewById(R.id.rvList)).setLayoutManager(linearLayoutManager);
        ((RecyclerView) this.findViewById(R.id.rvList)).setAdapter(this.adapter);
    }
}
