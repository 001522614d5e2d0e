/*
 * Wires the dialog's views for ButterKnife, which builds this class when the dialog calls
 * ButterKnife.bind. The constructor assigns cropFrameImageView and attaches debounced click
 * listeners: retryButton and closeButton both run onRetryClick, and validateButton runs
 * onValidateClick. findRequiredView throws if an id is missing from the layout.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifScannedDocumentDialog_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can clear the bound field; null marks the binding as already released.
     */
    private VerifScannedDocumentDialog target;

    public VerifScannedDocumentDialog_ViewBinding(final VerifScannedDocumentDialog target, View source) {
        this.target = target;
        View view;
        target.cropFrameImageView = Utils.castView(Utils.findRequiredView(source, R.id.cropFrameImageView, "field 'cropFrameImageView'"), R.id.cropFrameImageView, "field 'cropFrameImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.retryButton, "method 'onRetryClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onRetryClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.validateButton, "method 'onValidateClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onValidateClick();
            }
        });
    }

    @Override
    public void unbind() {
        VerifScannedDocumentDialog target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cropFrameImageView = null;
    }
}
