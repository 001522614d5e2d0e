/*
 * Shows a non-cancelable dialog with an mm:ss countdown that a background thread lowers by one
 * each second until it reaches zero, then closes the dialog. The caller sets the start value
 * through setTriesLeft before show, because show starts the thread. Each tick calls
 * updateCountdown, which stores the new value and posts the label change to the Handler created in
 * initView.
 */
package fr.mivaro.idn.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;

/**
 * Base dialog shown after too many attempts. It counts the wait time down
 * and dismisses itself once it reaches zero.
 */
public class BaseTooManyAttemptsDialog extends CustomDialogV2 {

    @BindView(R.id.title)
    TextView titleView;

    @BindView(R.id.message)
    TextView messageView;

    @BindView(R.id.countdown)
    TextView countdownView;

    /**
     * Created in initView on the thread that builds the dialog, so posted label updates run on
     * that thread's looper rather than on the countdown thread.
     */
    private Handler handler;
    private int remainingSeconds;

    private Thread countdownThread = new Thread() {

        @Override
        public void run() {
            // A start value of zero or less skips the loop, and the dialog is dismissed right
            // away.
            while (remainingSeconds > 0) {
                try {
                    Thread.sleep(1000);

                    updateCountdown(remainingSeconds - 1);
                } catch (InterruptedException e) {
                    // Interruptions are ignored, the countdown goes on
                }
            }

            dismiss();
        }

    };

    BaseTooManyAttemptsDialog(Activity activity) {
        super(activity);

        initView();
    }

    @Override
    protected void initView() {
        handler = new Handler();

        View layoutView = getLayoutInflater().inflate(R.layout.base_dialog_too_many_attempts, null);
        setView(layoutView);
        ButterKnife.bind(this, layoutView);

        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();

        // A Java thread can be started only once, so each instance supports a single show.
        countdownThread.start();
    }

    @SuppressLint("DefaultLocale")
    public void updateCountdown(int seconds) {
        this.remainingSeconds = seconds;

        // Splits the total into minutes and seconds: 125 gives 2 and 5, shown as "02:05".
        int minutes = seconds / 60;
        seconds = seconds % 60;

        // The anonymous Runnable can capture only effectively final values, and seconds was
        // reassigned above.
        final int finalMinutes = minutes;
        final int finalSeconds = seconds;

        handler.post(new Runnable() {
            @Override
            public void run() {
                countdownView.setText(String.format("%02d:%02d", finalMinutes, finalSeconds));
            }
        });
    }

    /** The seconds left before the entry opens again, counted down from show. */
    public void setTriesLeft(int secondsLeft) {
        updateCountdown(secondsLeft);
    }
}
