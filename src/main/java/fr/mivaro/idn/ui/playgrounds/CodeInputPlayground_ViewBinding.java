/*
 * Finds the two code input views in the given root view, checks that each is a CodeInput and
 * stores them in the target's fields; a missing or wrongly typed view makes the lookup throw with
 * the field name in its message.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.input.CodeInput;

import butterknife.internal.Utils;

public class CodeInputPlayground_ViewBinding implements Unbinder {
  public CodeInputPlayground_ViewBinding(CodeInputPlayground target, View source) {
    target.codeInput4 = Utils.castView(Utils.findRequiredView(source, R.id.code_input_4, "field 'codeInput4'"), R.id.code_input_4, "field 'codeInput4'", CodeInput.class);
    target.codeInput6 = Utils.castView(Utils.findRequiredView(source, R.id.code_input_6, "field 'codeInput6'"), R.id.code_input_6, "field 'codeInput6'", CodeInput.class);
  }

    @Override
    public void unbind() {
    }
}
