/*
 * A feedback form view whose description text, text input and city list come from a
 * FeedbackFormBinding. applyStyle creates the binding and adds its root. The constructor then
 * reads the binding straight after super(), so applyStyle must already have run, or getBinding
 * throws. The constructor also shows the description, configures the input, and wires the city
 * list with an adapter, a vertical layout manager and a data observer.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.ui.components.input.TextInput;

public final class FeedbackFormView extends StyleableView {
   public static final int DEFAULT_INDEX = 0;
   public FeedbackFormBinding binding;
   public final FeedbackFormView.Listener listener;
   public CityListAdapter adapter;

   public FeedbackFormView(Context context, FeedbackFormView.Listener listener) {
      super(context, (AttributeSet) null);
      this.listener = listener;
      this.getBinding().tvDescription.setVisibility(View.VISIBLE);
      StyleableView.configureInput(this.getBinding().textInput);
      // A city clicked in the list goes to this view's listener; the observer below watches the
      // list changes.
      TaggedCallback source = new TaggedCallback(10, this);
      // The TaggedCallback is built from this view, and the adapter reports city clicks through
      // it.
      this.adapter = new CityListAdapter(source);
      this.getBinding().recyclerView.setAdapter(this.adapter);
      this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
      CityListAdapter cityAdapter = this.adapter;
      // The observer is built from this view and is registered only after the adapter is attached,
      // so it sees every later data change.
      cityAdapter.registerAdapterDataObserver(new ListChangeObserver(this));
   }

   @Override
   public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
      // The layout is inflated without a parent and then added, so its layout params come from
      // addView.
      this.setBinding(FeedbackFormBinding.inflate(LayoutInflater.from(context), null));
      ConstraintLayout root = this.getBinding().root;
      this.addView(root);
   }

   public final void setBinding(FeedbackFormBinding binding) {
      this.binding = binding;
   }

   public final FeedbackFormBinding getBinding() {
      FeedbackFormBinding current = this.binding;
      if (current == null) {
         // That helper call throws on its own, so the throw null after it is never reached; any
         // access before applyStyle fails here.
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      return current;
   }

   public final RecyclerView getRecyclerView() {
      return this.getBinding().recyclerView;
   }

   public final TextInput getTextInputView() {
      return this.getBinding().textInput;
   }

   public final TextView getTvDescriptionView() {
      return this.getBinding().tvDescription;
   }

   /**
    * Listeners only need the city-click callback that the adapter defines.
    */
   public interface Listener extends CityListAdapter.OnCityClickListener {
   }
}
