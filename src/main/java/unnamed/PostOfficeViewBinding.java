package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.ui.components.Message;
import fr.mivaro.idn.ui.components.TitleTextView;

/** The views of the post office card: close button, status, hint, opening hours and texts. */
public final class PostOfficeViewBinding {
    public final NestedScrollView root;
    public final ImageButton closeButton;
    public final ImageView statusIcon;
    public final Message message;
    public final RecyclerView openingHoursList;
    public final TextView address;
    public final TextView distance;
    public final TextView openingStatus;
    public final TitleTextView name;

    public PostOfficeViewBinding(NestedScrollView root, ImageButton closeButton, ImageView statusIcon, Message message,
            RecyclerView openingHoursList, TextView address, TextView distance, TextView openingStatus, TitleTextView name) {
        this.root = root;
        this.closeButton = closeButton;
        this.statusIcon = statusIcon;
        this.message = message;
        this.openingHoursList = openingHoursList;
        this.address = address;
        this.distance = distance;
        this.openingStatus = openingStatus;
        this.name = name;
    }
}
