/*
 * Empty BaseDialog subclass whose protected constructor passes a null context to the base.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import unnamed.BaseDialog;

public class DemoNavigationDialog extends BaseDialog {

	protected DemoNavigationDialog() {
		super(null);
	}
}
