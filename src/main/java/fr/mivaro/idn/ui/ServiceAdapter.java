package fr.mivaro.idn.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The partner services of line A's home, as a row of logos in the order of
 * {@link ServiceBottomSheetActivity.Service}; each touch goes to the listener with its place.
 */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.Holder> {
    private final Context context;
    private final ServiceTouchListener listener;
    protected final ServiceBottomSheetActivity.Service[] services = ServiceBottomSheetActivity.Service.values();

    public ServiceAdapter(Context context, ServiceTouchListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView logo = new ImageView(context);
        int size = (int) (96 * context.getResources().getDisplayMetrics().density);
        logo.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new Holder(logo);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ServiceBottomSheetActivity.Service service = services[position];
        holder.logo.setImageResource(service.logoResId);
        holder.logo.setContentDescription(service.analyticsKey);
        holder.logo.setOnTouchListener((view, event) -> {
            listener.onItemTouch(view, holder.getAdapterPosition(), event);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return services.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView logo;

        Holder(ImageView logo) {
            super(logo);
            this.logo = logo;
        }
    }
}
