/*
 * Looks up the two code inputs, the numeric keyboard and the view pager by id, and casts each into
 * its field. findRequiredView throws if an id is missing, and castView throws on a wrong type, so
 * the layout must supply all four with these types. No click listeners are attached; input arrives
 * through the keyboard's listeners.
 */
package fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.NumericKeyboard;
import fr.mivaro.idn.ui.components.input.SecretCodeInput;

import butterknife.internal.Utils;

public class SecretCodeCreationInputView_ViewBinding implements Unbinder {
    public SecretCodeCreationInputView_ViewBinding(SecretCodeCreationInputView target, View source) {
        target.secretCodeInputDefine = Utils.castView(Utils.findRequiredView(source, R.id.input_define, "field 'secretCodeInputDefine'"), R.id.input_define, "field 'secretCodeInputDefine'", SecretCodeInput.class);
        target.secretCodeInputConfirm = Utils.castView(Utils.findRequiredView(source, R.id.input_confirm, "field 'secretCodeInputConfirm'"), R.id.input_confirm, "field 'secretCodeInputConfirm'", SecretCodeInput.class);
        target.numericKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.numeric_keyboard, "field 'numericKeyboard'"), R.id.numeric_keyboard, "field 'numericKeyboard'", NumericKeyboard.class);
        // The pager is bound last; initView reads its children when it sets the adapter.
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
