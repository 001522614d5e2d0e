package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import fr.mivaro.idn.R;

/**
 * A place where the digital identity is used, on the web (partner services) or in person (the QR
 * code), with its details behind "voir plus". The tracker tells whether it is shown on the Discover
 * page or on My identity.
 */
public final class SpaceCard extends FrameLayout {
    public final SpaceCardBinding binding;
    public final BooleanEvent tracker;

    public SpaceCard(Context context, boolean web, boolean discovery) {
        super(context);
        inflate(context, R.layout.view_space_card, this);
        binding = new SpaceCardBinding(this);
        tracker = new BooleanEvent(discovery);
        binding.title.setText(web ? R.string.space_card_web_title : R.string.space_card_physical_title);
        binding.text.setText(web ? R.string.space_card_web_text : R.string.space_card_physical_text);
        // Each kind has its own "voir plus" tracking.
        binding.seeMoreButton.setOnClickListener(web ? new ClickHandler2(18, this) : new ClickHandler3(19, this));
    }
}
