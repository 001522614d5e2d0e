package fr.mivaro.idn.ui.pages.postactivation.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.ui.dialogs.bottom.serviceinfo.ServiceInfosDialog;

/**
 * The partner services the identity opens, as a row of logos; a tap asks for the service's
 * information.
 */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.Holder> {

    public interface ServiceClickListener {
        void showServiceInfo(@DrawableRes int logo);
    }

    public final Context context;
    public final ServiceClickListener listener;
    public final ServiceInfosDialog.Service[] services = ServiceInfosDialog.Service.values();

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
        ServiceInfosDialog.Service service = services[position];
        holder.logo.setImageResource(service.logo);
        holder.logo.setContentDescription(service.trackingGestureName);
        holder.logo.setOnClickListener(v -> listener.showServiceInfo(service.logo));
    }

    @Override
    public int getItemCount() {
        return services.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView logo;

        public Holder(ImageView logo) {
            super(logo);
            this.logo = logo;
        }
    }
}
