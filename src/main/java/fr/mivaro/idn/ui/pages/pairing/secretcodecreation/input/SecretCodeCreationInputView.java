/*
 * Two-step secret code entry. One numeric keyboard feeds whichever SecretCodeInput the shared key
 * handler points at, and a view pager shows the page for the current step. In the define step, a
 * complete code is checked by the host fragment's view model. An accepted code switches to
 * confirmation; a rejected one clears the field, marks it in error and shows a dialog. In the
 * confirm step, the save state is set to loading and both codes go to a save task on a new thread.
 */
package fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.core.errors.SecretCodeIs4SuccessiveNumbersError;
import fr.mivaro.idn.core.errors.SecretCodeIs4TimesTheSameNumberError;
import fr.mivaro.idn.ui.components.NumericKeyboard;
import fr.mivaro.idn.ui.components.input.SecretCodeInput;
import fr.mivaro.idn.ui.dialogs.bottom.CreateSecretCodeErrorDialog;

import unnamed.BaseComponentView;
import unnamed.LoadingState;
import unnamed.SaveSecretCodeTask;
import unnamed.SecretCodeCreationController;
import unnamed.SecretCodeCreationPagerAdapter;

public class SecretCodeCreationInputView extends BaseComponentView {
    @BindView(R.id.input_define)
    public SecretCodeInput secretCodeInputDefine;
    @BindView(R.id.input_confirm)
    public SecretCodeInput secretCodeInputConfirm;
    @BindView(R.id.numeric_keyboard)
    public NumericKeyboard numericKeyboard;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    /**
     * Must be a SecretCodeCreationController before any code is completed, since the handler casts
     * it to reach the fragment.
     */
    public Host host;

    /**
     * The single handler added to the keyboard. setStep retargets it instead of adding a second
     * listener.
     */
    public SecretCodeInput.KeyHandler inputListener;

    /**
     * The pager page index equals this step's ordinal: DEFINE is 0 and CONFIRM is 1.
     */
    public Step step;

    public interface Host {
    }

    @Override
    public void initView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.secret_code_creation_input_view, this);

        ButterKnife.bind(this, this);

        // Starts pointed at the define input, matching the DEFINE step set just below.
        inputListener = new SecretCodeInput.KeyHandler(secretCodeInputDefine) {
            @Override
            public void onCodeComplete(String code) {
                SecretCodeCreationFragment fragment = ((SecretCodeCreationController) host).fragment;
                // DEFINE: validate the code and move on to confirmation; CONFIRM: submit both codes
                if (step == Step.DEFINE) {
                    try {
                        // checkSecretCode signals rejection by throwing. The lines after it run
                        // only if it returns normally.
                        fragment.viewModel.checkSecretCode(code);
                        fragment.inputView.setStep(Step.CONFIRM);
                        fragment.analytics.trackAction();
                        // The back handler is enabled only once confirmation starts.
                        fragment.backHandler.setEnabled(true);
                    } catch (SecretCodeIs4SuccessiveNumbersError e) {
                        fragment.showErrorDialog(CreateSecretCodeErrorDialog.SecretCodeError.SecretCodeIs4SuccessiveNumbers);
                        // The rejected code is wiped and the step stays DEFINE, so the user starts
                        // over.
                        fragment.inputView.secretCodeInputDefine.setValue("");
                        fragment.inputView.secretCodeInputDefine.setError(true);
                    } catch (SecretCodeIs4TimesTheSameNumberError e) {
                        fragment.showErrorDialog(CreateSecretCodeErrorDialog.SecretCodeError.SecretCodeIs4TimesTheSameNumber);
                        fragment.inputView.secretCodeInputDefine.setValue("");
                        fragment.inputView.secretCodeInputDefine.setError(true);
                    }
                } else {
                    // The define input still holds its value here, because only setStep(DEFINE)
                    // clears it.
                    String definedCode = fragment.inputView.secretCodeInputDefine.getValue();
                    SecretCodeCreationInputViewModel viewModel = fragment.viewModel;
                    // Loading is set before the thread starts, so it precedes anything the task
                    // reports.
                    viewModel.saveState.setValue(new LoadingState(0));
                    new Thread(new SaveSecretCodeTask(viewModel, definedCode, code)).start();
                }
            }
        };
        step = Step.DEFINE;

        // The adapter is sized from the pager's children that exist after inflation.
        viewPager.setAdapter(new SecretCodeCreationPagerAdapter(viewPager.getChildCount()));

        if (!numericKeyboard.keyPressListeners.contains(inputListener)) {
            numericKeyboard.keyPressListeners.add(inputListener);
        }
    }

    public SecretCodeCreationInputView(@NonNull Context context) {
        // No setup runs here; the layout, bindings and key handler are created in initView.
        super(context, null);
    }

    public void setStep(Step step) {
        this.step = step;
        // The page follows the enum ordinal, so the enum order must match the page order in the
        // pager.
        viewPager.setCurrentItem(step.ordinal());

        if (step == Step.DEFINE) {
            inputListener.secretCodeInput = secretCodeInputDefine;
            // Returning to DEFINE clears both inputs; CONFIRM leaves the defined value in place,
            // because the confirm step reads it.
            secretCodeInputDefine.setValue("");
            secretCodeInputConfirm.setValue("");
        } else {
            inputListener.secretCodeInput = secretCodeInputConfirm;
        }
    }

    public enum Step {
        DEFINE,
        CONFIRM
    }
}
