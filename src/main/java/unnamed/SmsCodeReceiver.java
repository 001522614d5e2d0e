package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

/**
 * Reads the code of an incoming SMS for the screen that waits for it: the system asks the user's
 * consent to share the message (SMS User Consent), then the code is taken from the text and handed
 * to the listener.
 */
public final class SmsCodeReceiver extends BroadcastReceiver {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

    /** The kind of code awaited: its length and the text that comes before it in the SMS. */
    public enum CodeType {
        ACTIVATION_CODE(6, "Code d'activation : "),
        MOBILE_NUMBER_VALIDATION_CODE_4(4, "Code de v\u00e9rification : "),
        MOBILE_NUMBER_VALIDATION_CODE_6(6, "Code de v\u00e9rification : ");

        public final int length;
        public final String prefix;

        CodeType(int length, String prefix) {
            this.length = length;
            this.prefix = prefix;
        }
    }

    public interface Listener {
        void onCodeReceived(String code);
    }

    public final CodeType codeType;
    public Listener listener;
    /** Shows the system's consent screen; it is registered while the fragment is created. */
    public final ActivityResultLauncher<Intent> consentLauncher;

    public SmsCodeReceiver(CodeType codeType, Fragment fragment) {
        this.codeType = codeType;
        this.consentLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A refused consent, or a message without a code, is ignored.
            if (result != null) {
                onMessage(result.getData());
            }
        });
    }

    /** Passes the code of the consented message to the listener. */
    public final void onMessage(Intent data) {
        if (data == null) {
            return;
        }
        String code = SmsCodeParser.extractCode(codeType.length, data.getStringExtra(EXTRA_SMS_MESSAGE), codeType.prefix);
        if (code != null && listener != null) {
            listener.onCodeReceived(code);
        }
    }

    public final void register(Fragment fragment) {
        IntentFilter filter = new IntentFilter(SMS_RETRIEVED_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            // Sent by Play services, from outside the app.
            fragment.requireActivity().registerReceiver(this, filter, SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            fragment.requireActivity().registerReceiver(this, filter, SEND_PERMISSION, null);
        }
    }

    public final void unregister(Fragment fragment) {
        try {
            fragment.requireActivity().unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            // The receiver was not registered
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Intent consentIntent = extras != null ? (Intent) extras.getParcelable(EXTRA_CONSENT_INTENT) : null;
        if (consentIntent != null) {
            consentLauncher.launch(consentIntent);
        }
    }
}
