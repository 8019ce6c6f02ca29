/*
 * Dialog whose content comes only from the loading layout; initView does no extra setup.
 */
package app.ui.dialog;

import app.ui.base.BaseDialog;
import com.flash.clean.R;

public class LoadingDialog extends BaseDialog {

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_loading;
    }
}
