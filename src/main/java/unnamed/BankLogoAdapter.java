/*
 * Feeds a RecyclerView with one logo ImageView per service provider, except four providers dropped
 * in the constructor. Each bound view stores its logo resource id as its tag and gets a click
 * listener and an accessibility delegate tied to its bank.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Simple adapter to display and handle action on the bank logos.
 */
public final class BankLogoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<ServiceLoginDialog.ServiceProvider> banks;

    public final LayoutInflater inflater;

    public final OnLogoClickListener listener;

    public BankLogoAdapter(Context context, OnLogoClickListener listener) {
        // values() is copied into an ArrayList so the four entries below can be removed; the list
        // order, and so the display order, follows the enum declaration.
        this.banks = new ArrayList<>(Arrays.asList(ServiceLoginDialog.ServiceProvider.values()));

        this.banks.remove(ServiceLoginDialog.ServiceProvider.AMELI);
        this.banks.remove(ServiceLoginDialog.ServiceProvider.IMPOTS_GOUV);
        this.banks.remove(ServiceLoginDialog.ServiceProvider.ANTS);
        this.banks.remove(ServiceLoginDialog.ServiceProvider.ASSURANCE_RETRAITE);

        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the view itself; the
        // cast throws if the layout's root is not an ImageView.
        ImageView view = (ImageView) inflater.inflate(2131558488, parent, false);
        // This listener is replaced in onBindViewHolder by a per-bank listener each time the holder is bound.
        view.setOnClickListener(new IntClickListener(14, this));

        return new LogoViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogoViewHolder logoViewHolder = (LogoViewHolder) holder;
        ServiceLoginDialog.ServiceProvider bank = banks.get(position);

        logoViewHolder.logoView.setImageResource(bank.logo);
        // The tag keeps the resource id on the view, since an ImageView cannot report which
        // resource it is showing.
        logoViewHolder.logoView.setTag(bank.logo);
        logoViewHolder.logoView.setOnClickListener(new LogoClickListener(this, bank));

        ViewCompat.setAccessibilityDelegate(logoViewHolder.logoView, new ButtonAccessibilityDelegate2(logoViewHolder, bank));
    }

    @Override
    public final int getItemCount() {
        // Counts only what is left after the removals, so every position indexes straight into
        // banks.
        return banks.size();
    }

    public static final class LogoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logoView;

        public LogoViewHolder(ImageView itemView) {
            super(itemView);

            this.logoView = itemView;
        }
    }

    public interface OnLogoClickListener {
        /** Receives the logo resource id kept as the clicked view's tag. */
        void onItemSelected(int logo);
    }
}
