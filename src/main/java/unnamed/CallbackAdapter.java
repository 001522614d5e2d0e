/*
 * Adapts one object to four callback interfaces, each casting the stored target to the class it
 * needs: date selection toggles a button, a failed task posts an error state, run picks an action
 * by type code, and a completed task saves a push token. Only run reads the type.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputFragment;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationFragment;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationInputView;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationInputViewModel;

public final class CallbackAdapter implements Runnable, OnCompleteListener, OnFailureListener, OnDateSelectedListener {

    public final int type;

    public final Object target;

    public CallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean isSelected) {
        DateSelectionBinding binding = ((DateSelectionFragment) target).binding;
        // The button stays disabled until the calendar holds a selection, so deselecting the date
        // turns it off again.
        binding.actionButton.setEnabled(binding.calendarView.getSelectedDate() != null);
    }

    @Override
    public final void onFailure(@NonNull Exception exception) {
        SecretCodeCreationInputViewModel viewModel = (SecretCodeCreationInputViewModel) target;
        // Prefers the exception's own message; only when that is null is the cause tried, and the
        // fixed text with the exception appended is used only when there is no cause.
        String message = exception.getMessage() != null ? exception.getMessage()
                : exception.getCause() != null ? exception.getCause().getMessage() : "Can't get the Firebase Token : " + exception;
        fr.mivaro.idn.core.errors.UnknownError error = ErrorFactory.unknownError("TO-03", message, exception);
        // Unlike setValue, postValue may be called from any thread; observers receive the value on
        // the main thread.
        viewModel.saveState.postValue(new LoadingState(error));
    }

    @Override
    public final void run() {
        switch (type) {
            case 11: {
                Activity activity = (BaseActivity) target;
                // finishAffinity closes the activities stacked in this task; finishAndRemoveTask
                // then also drops the task from the recents list.
                activity.finishAffinity();
                activity.finishAndRemoveTask();
                break;
            }
            case 12: {
                ((ActivationCodeInputFragment) target).viewModel.onPhoneCheckError();
                break;
            }
            default: {
                // Back to the first input of the secret code; the view clears both inputs.
                SecretCodeCreationFragment fragment = (SecretCodeCreationFragment) target;
                fragment.inputView.setStep(SecretCodeCreationInputView.Step.DEFINE);
                break;
            }
        }
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        PushTokenHandler handler = (PushTokenHandler) target;
        if (task.isSuccessful()) {
            String token = (String) task.getResult();
            // A failed task, a null token or an empty one leaves the stored token unchanged; apply
            // writes to disk asynchronously.
            if (token != null && !token.isEmpty()) {
                handler.preferences.sharedPreferences.edit().putString("PUSH_NOTIFICATIONS_TOKEN", token).apply();
            }
        }
    }
}
