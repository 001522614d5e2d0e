package fr.mivaro.idn.v3.ui.modules.auth.successfullyrejected;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import util.binding.ClickListener;
import util.binding.ViewFinder;

/**
 * Wires the three buttons to the fragment's handlers. findRequiredView is given a description for
 * its error if the id is missing from the layout.
 */
public class AuthSuccessfullyRejectedFragment_ViewBinding implements Unbinder
{
    public AuthSuccessfullyRejectedFragment_ViewBinding(AuthSuccessfullyRejectedFragment target, View source)
    {
        // button2 is the block-identity button; swapping ids with button1 would swap the two
        // actions.
        ViewFinder.findRequiredView(source, R.id.button2, "method 'onClickBlockIdentityButton'").setOnClickListener
                (
                        new ClickListener()
                        {
                            @Override
                            public void doClick(View v)
                            {
                                target.onClickBlockIdentityButton();
                            }
                        }
                );
        ViewFinder.findRequiredView(source, R.id.button1, "method 'onClickChangePasswordButton'").setOnClickListener
                (
                        new ClickListener()
                        {
                            @Override
                            public void doClick(View v)
                            {
                                target.onClickChangePasswordButton();
                            }
                        }
                );
        // The close button in the toolbar; its handler tracks the click before closing.
        ViewFinder.findRequiredView(source, R.id.imageButton, "method 'onClickToolbarCloseButton'").setOnClickListener
                (
                        new ClickListener()
                        {
                            @Override
                            public void doClick(View v)
                            {
                                target.onClickToolbarCloseButton();
                            }
                        }
                );
    }
}
