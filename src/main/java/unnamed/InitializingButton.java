package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** An {@link AppCompatButton} that hands its construction attributes to {@link #setupAttributes}. */
public abstract class InitializingButton extends AppCompatButton {
    public InitializingButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Called from the constructor, so a subclass's own field initializers have not yet run
        // when setupAttributes executes.
        setupAttributes(context, attrs, 0);
    }

    public abstract void setupAttributes(
            Context context, AttributeSet attrs, int defStyleAttr);
}
