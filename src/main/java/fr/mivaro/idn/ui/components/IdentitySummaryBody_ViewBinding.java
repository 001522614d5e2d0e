/*
 * Attaches the ten TextWithHeader views of an IdentitySummaryBody layout to the body's fields and
 * later detaches them. The constructor stores the body as target and fills each field. unbind
 * clears the target first and then every field, so a second unbind finds no target and throws. A
 * missing or mistyped view stops the constructor with an IllegalStateException: fields bound
 * before it stay set, and later ones are left untouched.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class IdentitySummaryBody_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind, and unbind uses it to tell whether
     * the bindings are still live.
     */
    private IdentitySummaryBody target;

    public IdentitySummaryBody_ViewBinding(IdentitySummaryBody identitySummaryBody, View view) {
        this.target = identitySummaryBody;
        // Every field has the same type, TextWithHeader, so a layout change that puts another view
        // class under one of these IDs fails here rather than later.
        identitySummaryBody.gender = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362205, "field 'gender'"), 2131362205, "field 'gender'", TextWithHeader.class);
        identitySummaryBody.firstNames = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362184, "field 'firstNames'"), 2131362184, "field 'firstNames'", TextWithHeader.class);
        identitySummaryBody.birthName = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131361909, "field 'birthName'"), 2131361909, "field 'birthName'", TextWithHeader.class);
        identitySummaryBody.usageName = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362764, "field 'usageName'"), 2131362764, "field 'usageName'", TextWithHeader.class);
        identitySummaryBody.birthDate = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131361908, "field 'birthDate'"), 2131361908, "field 'birthDate'", TextWithHeader.class);
        identitySummaryBody.nationality = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362403, "field 'nationality'"), 2131362403, "field 'nationality'", TextWithHeader.class);
        identitySummaryBody.issuingDate = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362271, "field 'issuingDate'"), 2131362271, "field 'issuingDate'", TextWithHeader.class);
        identitySummaryBody.expiryDate = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362176, "field 'expiryDate'"), 2131362176, "field 'expiryDate'", TextWithHeader.class);
        identitySummaryBody.birthPlace = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131361910, "field 'birthPlace'"), 2131361910, "field 'birthPlace'", TextWithHeader.class);
        identitySummaryBody.idLastDigits = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362250, "field 'idLastDigits'"), 2131362250, "field 'idLastDigits'", TextWithHeader.class);
    }

    @Override
    public void unbind() {
        IdentitySummaryBody target = this.target;
        // Calling unbind twice is reported as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Dropping these references lets the layout's views be collected while the body object
        // lives on; reading a field afterwards gives null.
        target.gender = null;
        target.firstNames = null;
        target.birthName = null;
        target.usageName = null;
        target.birthDate = null;
        target.nationality = null;
        target.issuingDate = null;
        target.expiryDate = null;
        target.birthPlace = null;
        target.idLastDigits = null;
    }
}
