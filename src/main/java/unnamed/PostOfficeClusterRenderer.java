package unnamed;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import fr.mivaro.idn.R;

/** Draws each post office with the post box icon; groups keep the library's cluster bubbles. */
public final class PostOfficeClusterRenderer extends DefaultClusterRenderer<PostOfficeClusterItem> {
    public final Context context;

    public PostOfficeClusterRenderer(Context context, GoogleMap map, ClusterManager<PostOfficeClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
    }

    @Override
    protected void onBeforeClusterItemRendered(PostOfficeClusterItem item, MarkerOptions markerOptions) {
        markerOptions.icon(IconFactory.create(context, R.drawable.lb_ic_postbox_bold_24)).title(item.getTitle());
    }
}
