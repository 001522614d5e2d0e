/*
 * Extends the template's bindings by routing clicks on the validate button to the dialog's
 * onClickValidateButton. The listener is a DebouncingOnClickListener, which ignores rapid repeat
 * clicks.
 */
package fr.mivaro.idn.ui.dialogs.bottom.idscansuccessform;

import android.view.View;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialogs.bottom.IdScanDialogTemplate_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdScanSuccessFormDialog_ViewBinding extends IdScanDialogTemplate_ViewBinding
{
    private IdScanSuccessFormDialog target;

    public IdScanSuccessFormDialog_ViewBinding(IdScanSuccessFormDialog idScanSuccessFormView, View view)
    {
        // The parent binding runs first, so the template's own views are bound before this click
        // handler is added.
        super(idScanSuccessFormView, view);
        this.target = idScanSuccessFormView;
        Utils.findRequiredView(view, R.id.btn_validate, "method 'onClickValidateButton'").setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                idScanSuccessFormView.onClickValidateButton();
            }
        });
    }

    @Override
    public void unbind() {
        IdScanSuccessFormDialog target = this.target;
        // Clears this binding's target before delegating to the parent, which then releases the
        // template bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        super.unbind();
    }
}
