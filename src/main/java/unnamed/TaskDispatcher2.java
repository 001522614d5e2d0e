package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.google.firebase.encoders.EncodingException;

import fr.mivaro.idn.ui.components.CheckboxAnimationView;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.input.DateInput;
import fr.mivaro.idn.ui.components.input.TextInput;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * One object serves many callback interfaces. Where a method handles several cases, kind picks the
 * branch, and target is cast to the type that branch expects, so a mismatched pair fails with
 * ClassCastException.
 */
public final class TaskDispatcher2 implements ContentCommitListener, EventStore.CursorFunction, ListenerList.Event, ReleaseHandle.Releaser, RetryHelper.Attempt, TaskContinuation,
        SuccessStep, CompletionListener, BottomDialog.OnCancelListener, ResultCallback, CheckboxAnimationView.CheckedChangeListener, TextInput.ValueListener, Dialog2.ButtonListener, DeferredComponent.Handler, HeaderSecondary.BackClickListener, TextPresenter.Listener, DateInput.DateChangedListener, IdTypeSelector.SelectionListener, ActionCard.Listener, StepTracker.Callback {
    public final int kind;
    public final Object target;

    public TaskDispatcher2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCodeComplete() {
        ((ActivationCodeInputViewModel) target).submitCode();
    }

    @Override
    public final void onAction() {
        int k = kind;
        Object t = target;
        // Kinds 10, 11, 17, 18 and 23 are listed; every other kind falls to goBack and needs a
        // BaseFragment2 target.
        switch (k) {
            case 10:
                ((ToggleController) t).setChecked(true);
                return;
            case 11:
                ((Activity) t).finish();
                return;
            case 17:
                ((EmailVerifFragment) t).handleBack();
                return;
            case 18:
                ((BackClickHandler) t).getClass();
                AnalyticsTracker.trackNavigationWithChapter("back_lieu_de_naissance", "verification_des_informations", "completion_lieu_de_naissance");
                return;
            case 23:
                ((AnalyticsTracker2) t).getClass();
                AnalyticsTracker.trackNavigationWithChapter("back_jour_de_passage", "mode_de_verification", "mode_facteur");
                return;
            default:
                ((BaseFragment2) t).goBack();
                return;
        }
    }

    @Override
    public final Object apply(Object input) {
        // Checked exceptions from either branch reach the caller unwrapped through sneakyThrow,
        // since apply cannot declare them.
        try {
            int k = kind;
            Object t = target;
            switch (k) {
                case 1: {
                    // Sends the payload as a gzip-compressed JSON POST and turns the outcome into
                    // a Response of status, optional redirect URL and wait time.
                    CctTransportClient client = (CctTransportClient) t;
                    CctTransportClient.Request request = (CctTransportClient.Request) input;
                    URL url = request.url;
                    String tag = TransportLog.tagFor("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // Fixed 30-second connect timeout; the read timeout comes from the client.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(client.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed here; 301, 302 and 307 go back to the caller
                    // along with the Location URL.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The key header is sent only when a key is set.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Both streams close at the end of this block, which must happen before
                    // getResponseCode below.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        client.encoder.encode(request.payload, new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException e) {
                        TransportLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportClient.Response(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        TransportLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctTransportClient.Response(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    String statusTag = TransportLog.tagFor("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    TransportLog.logValue(connection.getHeaderField("Content-Type"), "CctTransportBackend",
                            "Content-Type: %s");
                    TransportLog.logValue(connection.getHeaderField("Content-Encoding"), "CctTransportBackend",
                            "Content-Encoding: %s");
                    // Any status other than 200 or the three redirects returns at once without
                    // reading a body.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctTransportClient.Response(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream)
                                     : inputStream) {
                            // Only the next-request wait value is kept from the body.
                            long waitMillis = BackendResponse.parse(
                                    new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
                            return new CctTransportClient.Response(responseCode, null, waitMillis);
                        }
                    }
                    String location = connection.getHeaderField("Location");
                    return new CctTransportClient.Response(responseCode, new URL(location), 0L);
                }
                default: {
                    // Each row, with id in column 0 and name in column 1, is recorded as dropped
                    // for reaching max retries.
                    EventStore store = (EventStore) t;
                    Cursor cursor = (Cursor) input;
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        String name = cursor.getString(1);
                        store.recordDropped(id, DroppedEventLog.Reason.MAX_RETRIES_REACHED, name);
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // The throw exists only for the compiler; sneakyThrow itself throws the original
            // throwable.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onEditClick() {
        VerifModeFragment fragment = (VerifModeFragment) target;
        AnalyticsTracker.trackClick("modifier_verification_facteur", "Espace personnel");
        fragment.navigateTo(Routes.Step.SIGNUP_STEP3_ID_VERIF_MODE_SELECTION, true);
    }

    @Override
    public final void onDateChanged(Date date) {
        TextPresenter presenter = (TextPresenter) target;
        // Only an IssueDateValidator gets the new reference date, and a null date leaves the old
        // one; refresh runs in every case.
        if (presenter.views.issuingDateInput.getValidator() instanceof IssueDateValidator) {
            IssueDateValidator validator = (IssueDateValidator) presenter.views.issuingDateInput.getValidator();
            if (date != null) {
                ErrorFactory.checkNotNull(validator.referenceDate = ErrorFactory.toDateString(date));
            }
        }
        presenter.refresh();
    }

    @Override
    public final Object then(PendingTask task) {
        TaskSource source = (TaskSource) target;
        // A failed task must carry an exception, or requireNonNull throws NullPointerException.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            source.setException(exception);
        }
        return null;
    }

    @Override
    public final void onValueChanged(String value) {
        ResultsViewModel viewModel = ((ResultsFragment) target).viewModel;
        viewModel.filter = value;
        viewModel.applyFilter();
    }

    @Override
    public final void onProviderAvailable(LazyProvider provider) {
        AnalyticsProxy proxy = (AnalyticsProxy) target;
        ErrorFactory logger = ErrorFactory.LOG;
        logger.debug("AnalyticsConnector now available.");
        AnalyticsBridge bridge = (AnalyticsBridge) provider.get();
        OriginEventLogger originLogger = new OriginEventLogger(bridge);
        AnalyticsConnectorReceiver receiver = new AnalyticsConnectorReceiver();
        // Tries the "clx" origin first and falls back to "crash"; the warning is logged only when
        // the fallback works. Null from both means no listener was registered.
        ListenerHandle handle = bridge.registerListener("clx", receiver);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            handle = bridge.registerListener("crash", receiver);
            if (handle != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            BreadcrumbRegistry registry = new BreadcrumbRegistry(4);
            BlockingEventLogger eventLogger = new BlockingEventLogger(originLogger, TimeUnit.MILLISECONDS);
            // Copying the handlers and swapping the fields happen under the proxy's lock, so code
            // synchronizing on the proxy sees either the old state or all of the new one.
            synchronized (proxy) {
                for (BreadcrumbCallback callback : (ArrayList<BreadcrumbCallback>) proxy.breadcrumbHandlers) {
                    registry.register(callback);
                }
                receiver.breadcrumbReceiver = registry;
                receiver.eventReceiver = eventLogger;
                proxy.breadcrumbSource = registry;
                proxy.eventLogger = eventLogger;
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public final PendingTask thenOnSuccess(Object obj) {
        RemoteConfigClient client = (RemoteConfigClient) target;
        PendingTask<ConfigSnapshot> fetchedTask = client.fetchedCache.get();
        PendingTask<ConfigSnapshot> activatedTask = client.activatedCache.get();
        // Both cache tasks are combined, and the continuation receiving both runs on the client's
        // executor.
        PendingTask combinedTask = TaskUtils.whenAllComplete(fetchedTask, activatedTask);
        CallbackDispatcher continuation = new CallbackDispatcher(2, client, fetchedTask, activatedTask);
        return combinedTask.continueWithTask(client.executor, continuation);
    }

    @Override
    public final void onComplete(PendingTask task) {
        LoginFlow.StatusHandler handler = (LoginFlow.StatusHandler) target;
        // Only signals completion with a null result; the task's outcome is not examined.
        handler.completion.setResult(null);
    }

    public final void handleResult(DocumentType value) {
        int i = kind;
        Object t = target;
        // Kind 19 updates the ID form; every other kind treats target as a SelectionDialog.
        if (i == 19) {
            IdInfosInputFragment fragment = (IdInfosInputFragment) t;
            fragment.form.documentType.value = value;
            TextPresenter presenter = fragment.presenter;
            // With no presenter or binding, only the form value changes.
            if (presenter != null) {
                IdInfosBinding binding = presenter.views;
                if (binding != null) {
                    FragmentRunnable runnable = new FragmentRunnable(4, fragment);
                    binding.root.post(runnable);
                    TextPresenter issuePresenter = fragment.presenter;
                    String issueFormat = IdInfosInputFragment.formatFor(fragment.form.country.value);
                    // The validator is removed first so setDate(null) runs with none attached;
                    // then a new one is attached for the selected country's format. Expiry below
                    // follows the same order.
                    issuePresenter.views.issuingDateInput.setValidator(null);
                    issuePresenter.views.issuingDateInput.setDate(null);
                    issuePresenter.views.issuingDateInput.setValidator(new IssueDateValidator(issueFormat));
                    TextPresenter expiryPresenter = fragment.presenter;
                    String expiryFormat = IdInfosInputFragment.formatFor(fragment.form.country.value);
                    expiryPresenter.views.expiryDateInput.setValidator(null);
                    expiryPresenter.views.expiryDateInput.setDate(null);
                    expiryPresenter.views.expiryDateInput.setValidator(new ExpiryDateValidator(expiryFormat));
                    // Changing the document type also clears the document number.
                    fragment.presenter.views.idNumberInput.setValue("");
                    fragment.presenter.refresh();
                }
            }
        } else {
            SelectionDialog dialog = (SelectionDialog) t;
            // Notifies the listener before dismissing.
            dialog.listener.onSelected(value);
            dialog.dismiss();
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            default:
                ((PlayerEventListener) obj).onPlayerEvent();
                return;
        }
    }

    @Override
    public final boolean commitContent(InputContentWrapper inputContent, int flags, Bundle bundle) {
        int sdk = Build.VERSION.SDK_INT;
        ClipData clip = null;
        // From API 25, flag bit 1 asks for read permission on the content; if that fails the
        // content is refused.
        if (sdk >= 25) {
            if ((flags & 1) != 0) {
                try {
                    inputContent.impl.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                InputContentInfo contentInfo = (InputContentInfo) inputContent.impl.getInputContentInfo();
                // Works on a copy so the caller's bundle is not modified.
                if (bundle == null) {
                    bundle = new Bundle();
                } else {
                    bundle = new Bundle(bundle);
                }
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
            }
        }
        View view = ((View) target);
        // API 31 and up uses the platform builder; older versions use the compat builder with the
        // same fields.
        if (sdk >= 31) {
            ClipDescription description = inputContent.impl.getDescription();
            InputContentWrapper.Impl impl = inputContent.impl;
            ClipData.Item item = new ClipData.Item(impl.getContentUri());
            clip = new ClipData(description, item);
            ContentPayload.PlatformBuilder builder = new ContentPayload.PlatformBuilder(clip, 2);
            builder.setLinkUri(impl.getLinkUri());
            builder.setExtras(bundle);
            // True only when the view consumed everything, leaving no remainder.
            return ViewCompat.performReceiveContent(view, builder.build()) == null;
        }
        ClipDescription description2 = inputContent.impl.getDescription();
        InputContentWrapper.Impl impl2 = inputContent.impl;
        ClipData.Item item2 = new ClipData.Item(impl2.getContentUri());
        ClipData clip2 = new ClipData(description2, item2);
        ContentPayload.CompatBuilder compatBuilder = new ContentPayload.CompatBuilder(clip2, 2);
        compatBuilder.setLinkUri(impl2.getLinkUri());
        compatBuilder.setExtras(bundle);
        return ViewCompat.performReceiveContent(view, compatBuilder.build()) == null;
    }

    @Override
    public final void onActivityResult(Object obj) {
        SmsCodeReceiver receiver = (SmsCodeReceiver) target;
        ActivityResultData result = (ActivityResultData) obj;
        // A null result, null data or a null extracted code is ignored without notifying anyone.
        if (result != null) {
            Intent data = result.data;
            if (data != null) {
                String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                SmsCodeReceiver.CodeType codeType = receiver.codeType;
                String code;
                // Activation and verification pass 6, short verification passes 4, each with its
                // message prefix; an unlisted type throws IllegalArgumentException.
                switch (codeType) {
                    case ACTIVATION:
                        code = SmsCodeParser.extractCode(6, message, "Code d'activation : ");
                        break;
                    case SHORT_VERIFICATION:
                        code = SmsCodeParser.extractCode(4, message, "Code de v\u00e9rification : ");
                        break;
                    case VERIFICATION:
                        code = SmsCodeParser.extractCode(6, message, "Code de v\u00e9rification : ");
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown code type '" + codeType + "'");
                }
                if (code != null) {
                    SmsCodeReceiver.Listener listener = receiver.listener;
                    if (listener != null) {
                        listener.onCodeReceived(code);
                    }
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so checked exceptions pass without
        // being declared or wrapped.
        throw (T) thrown;
    }
}
