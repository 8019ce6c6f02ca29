/*
 * Debounced click listener that forwards each accepted click on a confirm dialog view to the
 * dialog's onBtnClick; it does not keep the view binding argument.
 */
package app.ui.dialog;

import android.view.View;

import app.preload.click.DebouncedClickListener;
import com.galsalia.room.base.dialog.ConfirmDialog;
import com.galsalia.room.base.dialog.ConfirmDialog_ViewBinding;

public class ConfirmClickAction extends DebouncedClickListener {
    public final ConfirmDialog dialog;

    public ConfirmClickAction(ConfirmDialog_ViewBinding viewBinding, ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.onBtnClick(v);
    }
}
