/*
 * Shows two tutorial sections that expand and collapse: after inflating its layout and binding
 * views, it recolours both titles through SpanFormatter, and each see-more button flips its
 * section group between GONE and VISIBLE while toggling the button's own state.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.v3.ui.components.BaseComponentView;
import fr.mivaro.idn.v3.ui.components.SeeMoreButton;

import androidx.core.content.ContextCompat;
import util.text.SpanFormatter;

public class TutorialView extends BaseComponentView {

    @BindView(R.id.section1Title)
    TextView section1Title;

    @BindView(R.id.section1Group)
    Group section1Group;

    @BindView(R.id.section1SeeMoreButton)
    SeeMoreButton section1SeeMoreButton;

    @BindView(R.id.section2Title)
    TextView section2Title;

    @BindView(R.id.section2Group)
    Group section2Group;

    @BindView(R.id.section2SeeMoreButton)
    SeeMoreButton section2SeeMoreButton;

    public TutorialView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflate must run before ButterKnife.bind, which looks up the bound fields among the
        // children it adds to this view; highlightTitles then needs those fields set.
        inflate(context, R.layout.frag_tutorial, this);
        ButterKnife.bind(this);
        highlightTitles();
    }

    private void highlightTitles() {
        // Reformats the text already set by the layout, colouring it with the colour resource,
        // which the instance initializer of the anonymous Options subclass assigns to color.
        section1Title.setText(SpanFormatter.format(section1Title.getText(), new SpanFormatter.Options() {
            {
                color = ContextCompat.getColor(getContext(), R.color.couleur_principal_bleu_digital);
            }
        }));
        section2Title.setText(SpanFormatter.format(section2Title.getText(), new SpanFormatter.Options() {
            {
                color = ContextCompat.getColor(getContext(), R.color.couleur_principal_bleu_digital);
            }
        }));
    }

    @OnClick(R.id.section1SeeMoreButton)
    public void onClickSection1SeeMoreButton() {
        // Only GONE becomes VISIBLE; VISIBLE and INVISIBLE both become GONE, so an INVISIBLE group
        // turns GONE on the first click.
        section1Group.setVisibility(section1Group.getVisibility() == GONE ? VISIBLE : GONE);
        section1SeeMoreButton.toggleState();
    }

    @OnClick(R.id.section2SeeMoreButton)
    public void onClickSection2SeeMoreButton() {
        section2Group.setVisibility(section2Group.getVisibility() == GONE ? VISIBLE : GONE);
        section2SeeMoreButton.toggleState();
    }
}
