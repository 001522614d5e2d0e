package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import fr.mivaro.idn.core.entities.PostOffice;

/** A post office as a marker of the clustered map. */
public final class PostOfficeClusterItem implements ClusterItem {
    public final PostOffice postOffice;

    public PostOfficeClusterItem(PostOffice postOffice) {
        this.postOffice = postOffice;
    }

    @Override
    public LatLng getPosition() {
        return postOffice.getLatLng();
    }

    @Override
    public String getTitle() {
        return postOffice.name;
    }

    @Override
    public String getSnippet() {
        return postOffice.getFullAddress();
    }
}
