package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.widget.Button;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import fr.mivaro.idn.ui.components.CalendarView;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.components.input.PhoneNumberInput;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputFragment;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationInputViewModel;

import java.util.Map;

public final class CallbackAdapter implements xj2.a, com.google.android.exoplayer2.l.e, g91.a, wk.d, ik0, lx2.b.a, f1, sm, dn1, vn1, BottomDialog.OnCancelListener, x00.a, jn1, of0.a, PhoneNumberInput.CountryCodeClickListener, HiddenCodeInput.OnCodeChangedListener, RdvDialog.Listener, in1, nv1.a, OnCompleteListener {

    /**
     * The type chooses which branch handles a callback, and target must be of the type that branch
     * casts to.
     */
    public final int type;

    public final Object target;

    public CallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final fk0[] createExtractors() {
        com.google.android.exoplayer2.m input = (com.google.android.exoplayer2.m) target;
        fk0[] extractors = new fk0[1];
        wi2 factory = wi2.a;
        // Use a dedicated extractor when the factory supports the input, otherwise a fallback one
        extractors[0] = factory.b(input) ? new xi2(factory.a(input), input) : new com.google.android.exoplayer2.source.d.b(input);
        return extractors;
    }

    @Override
    public final fk0[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public final Object execute() {
        return ((di0) target).d();
    }

    public final void updateRefreshRate(Display display) {
        lx2 helper = (lx2) target;
        if (display != null) {
            // Refresh interval in nanoseconds, and 80% of it
            helper.l = (helper.k = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            y91.f("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Both fields take the same sentinel value when the display is unknown, so neither
            // holds a stale interval.
            helper.k = -9223372036854775807L;
            helper.l = -9223372036854775807L;
        }
    }

    @Override
    public final void onDateChanged(MaterialCalendarView widget, ao date, boolean isSelected) {
        DateSelectionBinding binding = ((DateSelectionFragment) target).binding;
        ((Button) binding.actionButton).setEnabled(((CalendarView) binding.calendarView).getSelectedDate() != null);
    }

    @Override
    public final void onEvent(Object listener) {
        switch (type) {
            case 2: {
                ou1 info = (ou1) target;
                com.google.android.exoplayer2.v.c eventListener = (com.google.android.exoplayer2.v.c) listener;
                boolean flag = info.l;
                eventListener.d0(info.e, flag);
                break;
            }
            default: {
                ((com.google.android.exoplayer2.v.c) listener).v((eg1) target);
                break;
            }
        }
    }

    @Override
    public final void onError(Exception exception) {
        SecretCodeCreationInputViewModel viewModel = (SecretCodeCreationInputViewModel) target;
        // The message comes from the exception, then from its cause, and only then from a built
        // text, so it is never null.
        String message = exception.getMessage() != null ? exception.getMessage()
                : exception.getCause() != null ? exception.getCause().getMessage() : "Can't get the Firebase Token : " + exception;
        lj1<UiState> state = viewModel.state;
        fr.mivaro.idn.core.errors.UnknownError error = ErrorFactory.unknownError("TO-03", message, exception);
        state.j(new UiState(error));
    }

    @Override
    public final void run() {
        switch (type) {
            case 11: {
                Activity activity = (BaseActivity) target;
                activity.finishAffinity();
                activity.finishAndRemoveTask();
                break;
            }
            case 12: {
                ((ActivationCodeInputViewModel) ((ActivationCodeInputFragment) target).viewModel).onPhoneCheckError();
                break;
            }
            default: {
                SecretCodeFragment fragment = (SecretCodeFragment) target;
                fragment.viewModel.setStep(SecretCodeViewModel.Step.DEFINE);
                fragment.refresh();
                break;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (type) {
            case 9: {
                n03.b((Intent) target);
                break;
            }
            default: {
                PushTokenHandler handler = (PushTokenHandler) target;
                // The token is stored only when the task succeeded and the token is non-empty;
                // otherwise the stored value is kept.
                if (task.isSuccessful()) {
                    AppPreferences preferences = handler.preferences;
                    String token = (String) task.getResult();
                    if (token != null && !token.isEmpty()) {
                        preferences.store.editor.putString("PUSH_NOTIFICATIONS_TOKEN", token).apply();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void accept(Object arg) {
        ((oq0) target).b(arg);
    }

    @Override
    public final long scaleTimestamp(long timestamp) {
        nn0 metadata = (nn0) target;
        // The scaled value is clamped to the range 0 through j - 1 of the metadata.
        return wv2.i(timestamp * metadata.e / 1000000L, 0L, metadata.j - 1L);
    }

    @Override
    public final void addListener(rm listener) {
        e6 provider = (e6) target;
        // The check and registration run under the provider's lock so a change of provider.b
        // cannot split them.
        synchronized (provider) {
            if (provider.b instanceof yb0) {
                provider.c.add(listener);
            }
            provider.b.e(listener);
        }
    }
}
