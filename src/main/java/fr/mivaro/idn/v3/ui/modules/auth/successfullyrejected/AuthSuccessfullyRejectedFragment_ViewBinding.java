/*
 * Connects the fragment's three buttons to its click methods when built on the fragment's root
 * view. Each listener holds the fragment and forwards the click to the matching method. unbind
 * releases nothing, so the listeners stay on the views.
 */
package fr.mivaro.idn.v3.ui.modules.auth.successfullyrejected;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthSuccessfullyRejectedFragment_ViewBinding implements Unbinder
{
    public AuthSuccessfullyRejectedFragment_ViewBinding(AuthSuccessfullyRejectedFragment target, View source)
    {
        // findRequiredView throws if the id is absent from the view tree and names the target
        // method in the message, so a layout without button2, button1 or imageButton fails at bind
        // time rather than at the first click.
        Utils.findRequiredView(source, R.id.button2, "method 'onClickBlockIdentityButton'").setOnClickListener
                (
                        new DebouncingOnClickListener()
                        {
                            // ButterKnife's debouncing listener ignores taps that arrive in quick
                            // succession, so the handler runs only once for a fast double tap.
                            @Override
                            public void doClick(View v)
                            {
                                target.onClickBlockIdentityButton();
                            }
                        }
                );
        Utils.findRequiredView(source, R.id.button1, "method 'onClickChangePasswordButton'").setOnClickListener
                (
                        new DebouncingOnClickListener()
                        {
                            @Override
                            public void doClick(View v)
                            {
                                target.onClickChangePasswordButton();
                            }
                        }
                );
        Utils.findRequiredView(source, R.id.imageButton, "method 'onClickToolbarCloseButton'").setOnClickListener
                (
                        new DebouncingOnClickListener()
                        {
                            @Override
                            public void doClick(View v)
                            {
                                target.onClickToolbarCloseButton();
                            }
                        }
                );
    }

    @Override
    public void unbind() {
    }
}
