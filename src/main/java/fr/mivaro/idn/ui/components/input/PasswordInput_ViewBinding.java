package fr.mivaro.idn.ui.components.input;

import android.view.View;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The parent binding already attaches a clear handler to the same ib view; this second listener
 * replaces it, so the button toggles visibility.
 */
public class PasswordInput_ViewBinding extends TextInput_ViewBinding {

    public PasswordInput_ViewBinding(final PasswordInput target, View source) {
        super(target, source);

        Utils.findRequiredView(source, R.id.ib, "method 'onClickEyeIcon'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View doClick) {
                target.onClickEyeIcon();
            }
        });
    }
}
