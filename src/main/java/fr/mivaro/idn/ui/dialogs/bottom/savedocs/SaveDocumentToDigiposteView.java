/*
 * Builds the sheet's content view by inflating its layout into itself, binding the child views and
 * decorating the message text with a drawable through TextFormatter.
 */
package fr.mivaro.idn.ui.dialogs.bottom.savedocs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.BaseComponentView;
import unnamed.ResourceUtils;
import unnamed.TextFormatter;

public class SaveDocumentToDigiposteView extends BaseComponentView {
    public SaveDocumentToDigiposteView(Context context) {
        super(context, null);
    }

    @BindView(R.id.message)
    public TextView messageView;

    @BindView
    public View onGoingBtn;

    @BindView
    public View messageSucces;

    @BindView
    public View messageError;

    @BindView(2131361955)
    public Button buttonSend;

    @BindView(2131361953)
    public Button buttonCancel;

    /**
     * Read by the dialog's add handler to choose between the retry and first-attempt analytics. It
     * starts false.
     */
    public boolean isRetry;

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, 2131558548, this);
        // Binding must follow inflate, because the views it looks up only exist once the layout is
        // attached to this view.
        ButterKnife.bind(this, this);
        messageView.setText(TextFormatter.format(messageView.getText(), new TextFormatter.DrawableProvider() {
            {
                // The anonymous provider's instance initializer sets its drawable at construction,
                // before format reads it. It needs messageView to be bound already.
                drawable = ResourceUtils.drawable(2131296259, SaveDocumentToDigiposteView.this.messageView);
            }
        }));
    }
}
