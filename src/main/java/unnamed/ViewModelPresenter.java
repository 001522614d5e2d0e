/*
 * Abstract code input handler that passes the fragment, the view model and the constant 1 to its
 * parent.
 */
package unnamed;

import fr.mivaro.idn.ui.utils.BaseViewModel;

public abstract class ViewModelPresenter extends CodeInputHandlerBase {

    public ViewModelPresenter(BaseFragment2 fragment, BaseViewModel viewModel) {
        super(fragment, viewModel, 1);
    }
}
