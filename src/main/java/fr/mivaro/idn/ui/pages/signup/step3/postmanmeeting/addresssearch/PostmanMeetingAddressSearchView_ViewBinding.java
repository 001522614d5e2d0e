/*
 * Looks up each of the five widgets of PostmanMeetingAddressSearchView by id in the inflated
 * hierarchy and stores it in the matching public field.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch;

import fr.mivaro.idn.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import fr.mivaro.idn.ui.components.input.TextInput;

import butterknife.internal.Utils;

public class PostmanMeetingAddressSearchView_ViewBinding implements Unbinder {
    /**
     * In ButterKnife, findRequiredView throws an exception naming the field when the id is absent,
     * and castView throws when the view is not of the stated class. A mismatched layout therefore
     * fails as soon as binding runs.
     */
    public PostmanMeetingAddressSearchView_ViewBinding(PostmanMeetingAddressSearchView target, View source) {
        target.textInput = Utils.castView(Utils.findRequiredView(source, 2131362663, "field 'textInput'"), 2131362663, "field 'textInput'", TextInput.class);
        target.editText = Utils.castView(Utils.findRequiredView(source, R.id.text_input_editText, "field 'editText'"), R.id.text_input_editText, "field 'editText'", EditText.class);
        target.noResultsTextView = Utils.castView(Utils.findRequiredView(source, 2131362681, "field 'noResultsTextView'"), 2131362681, "field 'noResultsTextView'", TextView.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, 2131362486, "field 'recyclerView'"), 2131362486, "field 'recyclerView'", RecyclerView.class);
        target.noResultsMessageContainer = Utils.castView(Utils.findRequiredView(source, 2131362026, "field 'noResultsMessageContainer'"), 2131362026, "field 'noResultsMessageContainer'", ScrollView.class);
    }

    @Override
    public void unbind() {
    }
}
