package fr.mivaro.idn.v3.ui.modules.postactivation.home;

import android.content.Context;

import androidx.annotation.NonNull;

import fr.mivaro.idn.ui.ServiceBottomSheetActivity;

/**
 * Line A's row of partner logos, in the order of {@link ServiceBottomSheetActivity.Service};
 * a click gives the listener the logo of the service chosen.
 */
public class ServiceAdapter extends fr.mivaro.idn.ui.ServiceAdapter {
    private final ServiceClickListener listener;

    public ServiceAdapter(Context context, ServiceClickListener listener) {
        super(context, null);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ServiceBottomSheetActivity.Service service = services[position];
        holder.logo.setImageResource(service.logoResId);
        holder.logo.setContentDescription(service.analyticsKey);
        holder.logo.setOnClickListener(v -> listener.onServiceClicked(service.logoResId));
    }

    public interface ServiceClickListener {
        void onServiceClicked(int logoResId);
    }
}
