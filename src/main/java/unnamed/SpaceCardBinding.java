package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.SeeMoreButton;

/**
 * The views of a SpaceCard: its title, the details that "voir plus" shows or hides, and the button.
 */
public final class SpaceCardBinding {
    public final TextView title;
    public final TextView text;
    public final View detailsContainer;
    public final Group detailsGroup;
    public final SeeMoreButton seeMoreButton;

    public SpaceCardBinding(View root) {
        title = root.findViewById(R.id.space_card_title);
        text = root.findViewById(R.id.space_card_text);
        detailsContainer = root.findViewById(R.id.space_card_details);
        detailsGroup = root.findViewById(R.id.space_card_details_group);
        seeMoreButton = root.findViewById(R.id.space_card_see_more);
    }
}
