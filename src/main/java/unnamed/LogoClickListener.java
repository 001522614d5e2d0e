package unnamed;

import android.view.View;

/**
 * A click on a bank logo tells the adapter's listener which bank it was, by its logo.
 */
public final class LogoClickListener implements View.OnClickListener {
    public final BankLogoAdapter adapter;
    public final ServiceLoginDialog.ServiceProvider bank;

    public LogoClickListener(BankLogoAdapter adapter, ServiceLoginDialog.ServiceProvider bank) {
        this.adapter = adapter;
        this.bank = bank;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemSelected(bank.logo);
    }
}
