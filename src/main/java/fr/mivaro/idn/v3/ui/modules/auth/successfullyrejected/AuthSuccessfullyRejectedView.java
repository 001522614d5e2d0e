/*
 * Custom view for the rejection page. It inflates its layout into itself and binds the title and
 * subtitle views. It then restyles the subtitle's existing text with a semi-bold font through
 * SpanFormatter.
 */
package fr.mivaro.idn.v3.ui.modules.auth.successfullyrejected;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.views.PageTitle;
import fr.mivaro.idn.v3.ui.components.BaseComponentView;

import androidx.core.content.res.ResourcesCompat;
import util.text.SpanFormatter;

public class AuthSuccessfullyRejectedView extends BaseComponentView
{
    @BindView(R.id.pageTitle)
    PageTitle pageTitle;

    @BindView(R.id.textView)
    TextView illustrationSubtitleView;

    public AuthSuccessfullyRejectedView(Context context)
    {
        super(context);
    }

    /**
     * Reformats the text already set from the layout, so it has to run after inflation and
     * binding; called earlier, it would dereference an unbound field.
     */
    private void applySubtitleFont()
    {
        illustrationSubtitleView.setText(SpanFormatter.format(illustrationSubtitleView.getText(),
                new SpanFormatter.Style()
                {{
                    typeface =
                            ResourcesCompat.getFont(AuthSuccessfullyRejectedView.this.getContext(), R.font.montserrat_semi_bold);
                }}
        ));
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        // Inflates with this view as the parent, so the layout's contents become this view's
        // children.
        RelativeLayout.inflate(context, R.layout.frag_auth_successfully_rejected, this);
        ButterKnife.bind(this);

        applySubtitleFont();
    }
}
