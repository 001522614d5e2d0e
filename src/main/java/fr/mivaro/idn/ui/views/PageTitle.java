/*
 * Displays a title in which the part between the first "{" and "}" is drawn in blue and bold, with
 * the braces removed. Every setText(CharSequence, BufferType) call passes through styleBraces, so
 * callers mark the highlighted part with braces that never reach the screen.
 */
package fr.mivaro.idn.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import fr.mivaro.idn.R;

import androidx.core.content.res.ResourcesCompat;

public class PageTitle extends AppCompatTextView {

    public PageTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private SpannableString styleBraces(CharSequence text) {
        String string = text.toString();

        int openBracerPosition = string.indexOf("{");
        int closeBracerPosition = string.indexOf("}");

        // Both braces must be present; otherwise the text is shown unchanged.
        if (openBracerPosition != -1 && closeBracerPosition != -1) {
            // All braces are stripped here, but only the positions of the first pair are used for
            // styling.
            string = string.replace("{", "")
                    .replace("}", "");

            int start = openBracerPosition;
            // Removing "{" shifts every later character left by one, so the closing position moves
            // back by one. For "Hello {world}" the braces sit at 6 and 12, and the span covers 6
            // to 11 of "Hello world", which is "world".
            int end = closeBracerPosition - 1;

            @ColorInt int color = ResourcesCompat.getColor(getResources(), R.color.blue, null);

            SpannableString spannableString = new SpannableString(string);
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // We have different way to build the typeface when in edit mode and in runtime
            Typeface typeface = isInEditMode() ?
                    Typeface.create(getTypeface(), Typeface.BOLD) :
                    ResourcesCompat.getFont(getContext(), R.font.montserrat_bold);

            // Applies the same range as the color span, so color and weight cover exactly the same
            // characters.
            spannableString.setSpan(new CustomTypefaceSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;
        }

        return new SpannableString(string);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(styleBraces(text), type);
    }

}
