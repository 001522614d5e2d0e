/*
 * Butter Knife binding that wires the post office map screen. The constructor looks up each view
 * by id under source, casts it to the target field's type and stores it on the target. It also
 * attaches listeners that forward focus and click events to the target's handler methods. Lookup
 * goes through findRequiredView, which throws an exception naming the quoted field or method if an
 * id is absent from the inflated hierarchy. castView throws the same way if the view has another
 * type, so the layout and the field types must agree before the target is used.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postoffice.map;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.maps.MapView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.Message;
import fr.mivaro.idn.ui.components.PostOfficeView;
import fr.mivaro.idn.ui.components.input.TextInput;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostOfficeMapView_ViewBinding implements Unbinder {
  public PostOfficeMapView_ViewBinding(final PostOfficeMapView target, View source) {
    View view;
    target.mapView = Utils.castView(Utils.findRequiredView(source, R.id.mapView, "field 'mapView'"), R.id.mapView, "field 'mapView'", MapView.class);
    target.msgFindRouteButton = Utils.castView(Utils.findRequiredView(source, R.id.msg_find_route_button, "field 'msgFindRouteButton'"), R.id.msg_find_route_button, "field 'msgFindRouteButton'", Message.class);
    target.standardBottomSheet = Utils.castView(Utils.findRequiredView(source, R.id.standard_bottom_sheet, "field 'standardBottomSheet'"), R.id.standard_bottom_sheet, "field 'standardBottomSheet'", FrameLayout.class);
    // The found view serves both the field and the focus listener, so the lookup runs only once;
    // the listener passes just hasFocus on to the target.
    view = Utils.findRequiredView(source, R.id.tiResearch, "field 'tiResearch' and method 'onTiResearchFocusChange'");
    target.tiResearch = Utils.castView(view, R.id.tiResearch, "field 'tiResearch'", TextInput.class);
    ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onTiResearchFocusChange(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.etAddressResearch, "field 'etAddressResearch' and method 'onTiResearchClick'");
    target.etAddressResearch = Utils.castView(view, R.id.etAddressResearch, "field 'etAddressResearch'", EditText.class);
    // Clicks are debounced: a second tap that lands before the first has been handled is dropped,
    // so onTiResearchClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTiResearchClick();
      }
    });
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyAddressResult = Utils.castView(Utils.findRequiredView(source, R.id.tvEmptyAddressResult, "field 'tvEmptyAddressResult'"), R.id.tvEmptyAddressResult, "field 'tvEmptyAddressResult'", TextView.class);
    target.postOfficeView = Utils.castView(Utils.findRequiredView(source, R.id.postOfficeView, "field 'postOfficeView'"), R.id.postOfficeView, "field 'postOfficeView'", PostOfficeView.class);
    // The back button is not kept in a field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onPostOfficeViewBackButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPostOfficeViewBackButtonClicked();
      }
    });
  }

    @Override
    public void unbind() {
    }
}
