/*
 * Collects an ID document number from a custom input view and hands it back in two ways.
 * onCreateView builds IdNumberInputView and binds this fragment's click handlers onto it.
 * onViewCreated reads the required document type argument and at once shows the help dialog for
 * it, and the find-number button shows that dialog again. Validation publishes the value as a
 * fragment result under REQUEST_KEY, also sets it as the activity result when the host is
 * IdNumberInputActivity, and then triggers back navigation to leave the screen.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idnumberinput;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderTertiary;
import fr.mivaro.idn.ui.dialogs.bottom.FindIdDocumentNumberHelpDialog;

import unnamed.EndButtonClickListener;
import unnamed.KeyboardUtils;
import unnamed.TertiaryHeaderFragment;

public class IdNumberInputFragment extends TertiaryHeaderFragment {

    /**
     * Built from the fully qualified class name, so a listener on the parent fragment manager must
     * register with this exact key to receive the number.
     */
    public static final String REQUEST_KEY = IdNumberInputFragment.class.getName();
    public IdNumberInputView inputView;
    public FindIdDocumentNumberHelpDialog.HelpDocumentType documentType;

    @Override
    public void configureHeader(HeaderTertiary header) {
        header.setEndButtonClickListener(new EndButtonClickListener(this));
        header.setTitle(R.string.activation_id_document_number_title);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inputView = new IdNumberInputView(getContext());
        // Binding against inputView attaches the btnFindNumber and btnValidate clicks to the
        // @OnClick methods below, and it must happen before the view is returned.
        ButterKnife.bind(this, inputView);
        return inputView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The arguments must hold a HelpDocumentType under "ARG_DOCUMENT_TYPE". A missing bundle
        // or a null value throws here, and a value of another type fails on the cast.
        if (arguments == null) {
            throw new IllegalStateException("Fragment created without required arguments");
        }
        FindIdDocumentNumberHelpDialog.HelpDocumentType argDocumentType =
                (FindIdDocumentNumberHelpDialog.HelpDocumentType) arguments.getSerializable("ARG_DOCUMENT_TYPE");
        if (argDocumentType == null) {
            throw new IllegalStateException("Fragment created without required argument 'ARG_DOCUMENT_TYPE'");
        }
        documentType = argDocumentType;
        // The help dialog opens on every run of onViewCreated, before the user has typed anything.
        new FindIdDocumentNumberHelpDialog(requireActivity(), documentType).show();
    }

    @OnClick(R.id.btnFindNumber)
    public void onFindNumberClick() {
        KeyboardUtils.hideKeyboard(this);
        new FindIdDocumentNumberHelpDialog(requireActivity(), documentType).show();
    }

    @OnClick(R.id.btnValidate)
    public void onValidateClick() {
        KeyboardUtils.hideKeyboard(this);
        String idNumber = inputView.codeInput.getValue();

        Bundle result = new Bundle();
        result.putString("RESULT_EXTRA_ID_NUMBER", idNumber);
        getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);

        // Also hand the number back when hosted by IdNumberInputActivity
        String activityResultNumber = inputView.codeInput.getValue();
        try {
            // The cast fails with any other host activity, and the caught ClassCastException
            // leaves only the fragment result delivered.
            Activity activity = (IdNumberInputActivity) requireActivity();
            Intent intent = new Intent();
            intent.putExtra("RESULT_EXTRA_ID_NUMBER", activityResultNumber);
            activity.setResult(Activity.RESULT_OK, intent);
        } catch (ClassCastException ignored) {}
        // Both results are set before back navigation, so they are already in place when the
        // screen is popped or finished.
        requireActivity().onBackPressed();
    }
}
