/*
 * Screen for editing a list of first names, seeded from the ARG_FIRST_NAMES argument. When the
 * user confirms, the list is published twice: as a fragment result under TAG and, when the host is
 * a FirstNamesInputActivity, as an OK activity result. The screen is then closed through the
 * activity's back handling. Arguments must be set before the view is created, or onViewCreated
 * throws.
 */
package fr.mivaro.idn.ui.pages.firstnamesinput;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderTertiary;

import java.util.Objects;

import unnamed.EndButtonClickListener;
import unnamed.KeyboardUtils;
import unnamed.ScreenTracker;
import unnamed.TertiaryHeaderFragment;

public class FirstNamesInputFragment extends TertiaryHeaderFragment {

    /**
     * The fully qualified class name serves as the fragment result key; a listener must register
     * under the same key to receive the names.
     */
    public final static String TAG = FirstNamesInputFragment.class.getName();

    public FirstNamesInputView inputView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inputView = new FirstNamesInputView(requireContext());
        return inputView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        new ScreenTracker(4).track();

        Bundle args = getArguments();
        if(args == null)
            throw new IllegalStateException("Fragment created without required arguments");

        // A missing key and a value of another type fail differently: the first yields null and is
        // rejected below, while the second throws ClassCastException at this cast.
        String[] firstNames = (String[]) args.getSerializable("ARG_FIRST_NAMES");

        if(firstNames == null)
            throw new IllegalStateException("Fragment created without required argument 'ARG_FIRST_NAMES'");

        inputView.listView.setValues(firstNames);
        // An empty array is still passed to setValues, then clearValues resets the list.
        if(firstNames.length == 0)
            inputView.listView.clearValues();
    }

    @Override
    public void configureHeader(HeaderTertiary header) {
        header.setEndButtonClickListener(
                new EndButtonClickListener(this)
        );
        header.setTitle(R.string.firstnames_title);
    }

    @OnClick
    public void onValideClicked() {
        KeyboardUtils.hideKeyboard(this);

        String[] firstNames = inputView.listView.getValues();

        Bundle resultBundle = new Bundle();
        resultBundle.putSerializable("RESULT_EXTRA_FIRST_NAMES", firstNames);

        // Both results are set before onBackPressed below, so they exist by the time the screen is
        // left.
        getParentFragmentManager().setFragmentResult(TAG, resultBundle);

        try {
            // The cast fails when another activity hosts this fragment; the catch then skips the
            // activity result, and only the fragment result is delivered.
            FirstNamesInputActivity activity = (FirstNamesInputActivity) requireActivity();
            Objects.requireNonNull(activity);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("RESULT_EXTRA_FIRST_NAMES", firstNames);
            activity.setResult(Activity.RESULT_OK, resultIntent);
        }catch (ClassCastException ignored){

        }

        requireActivity().onBackPressed();

    }

}
