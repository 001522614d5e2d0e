/*
 * One cell of CodeInput, made of a text view holding at most one character and an underline whose
 * background drawable level shows the cell's state. setValue writes the character and then
 * recalculates the state from the content.
 */
package fr.mivaro.idn.ui.components.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;

import unnamed.BaseComponentView;

public class CodeInputCharView extends BaseComponentView {

    /**
     * The ordinal of each state is used directly as the underline's drawable level, so EMPTY is 0,
     * FILLED 1, ERROR 2 and SUCCESS 3. The order must match the drawable.
     */
    public static enum CharState {

        EMPTY,
        FILLED,
        ERROR,
        SUCCESS,
        AUTO
    }

    @BindView(R.id.characterView)
    public TextView characterView;

    @BindView(R.id.lineView)
    public View lineView;

    public CodeInputCharView(Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflates the cell's layout into this view before binding, so the bound ids exist.
        RelativeLayout.inflate(context, R.layout.pairing_code_input_char, this);
        ButterKnife.bind(this, this);
    }

    public String getValue() {
        return characterView.getText().toString();
    }

    public void setState(CharState state) {
        // AUTO is never stored as a level. It resolves to EMPTY or FILLED from the current text,
        // with a single level of recursion.
        if (state == CharState.AUTO) {
            if (getValue().length() == 0) {
                setState(CharState.EMPTY);
            } else {
                setState(CharState.FILLED);
            }
        } else {
            // For example, ERROR sets level 2. The underline background must change its look by
            // level for the state to show.
            lineView.getBackground().setLevel(state.ordinal());
        }
    }

    public void setValue(Character character) {
        // A null character empties the cell.
        if (character == null) {
            characterView.setText("");
        } else {
            characterView.setText(character.toString());
        }

        setState(CharState.AUTO);
    }
}
