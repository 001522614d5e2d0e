package fr.mivaro.idn.v3.ui.modules.postactivation.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.ui.ServiceBottomSheetActivity;

/**
 * The partner services as a row of logos, in the order of {@link ServiceBottomSheetActivity.Service};
 * a click gives the listener the logo of the service chosen.
 */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.Holder> {
    private final Context context;
    private final ServiceClickListener listener;
    private final ServiceBottomSheetActivity.Service[] services = ServiceBottomSheetActivity.Service.values();

    public ServiceAdapter(Context context, ServiceClickListener listener) {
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

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ServiceBottomSheetActivity.Service service = services[position];
        holder.logo.setImageResource(service.logoResId);
        holder.logo.setContentDescription(service.analyticsKey);
        holder.logo.setOnClickListener(v -> listener.onServiceClicked(service.logoResId));
    }

    @Override
    public int getItemCount() {
        return services.length;
    }

    public interface ServiceClickListener {
        void onServiceClicked(int logoResId);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView logo;

        Holder(ImageView logo) {
            super(logo);
            this.logo = logo;
        }
    }
}
