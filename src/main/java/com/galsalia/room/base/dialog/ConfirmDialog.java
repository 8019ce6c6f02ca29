/*
 * Two-button confirmation dialog whose text and button callbacks are set by the caller before it
 * is shown. onBtnClick compares the clicked view's id to pick the positive or negative callback,
 * and passes the dialog itself to it.
 */
package com.galsalia.room.base.dialog;

import android.view.View;
import android.widget.TextView;

import com.flash.clean.R;

import app.ui.base.BaseDialog;

/**
 * Fields are filled by chained setters before display. initView then copies the title and content
 * into the views set by ConfirmDialog_ViewBinding.
 */
public class ConfirmDialog extends BaseDialog {
    public String title;
    public String content;
    public ButtonListener positiveListener, negativeListener;
    public TextView mTvContent;
    public TextView mTvTitle;

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ConfirmDialog setPositiveListener(ButtonListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public ConfirmDialog setNegativeListener(ButtonListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_confirm;
    }

    @Override
    public void initView() {
        mTvTitle.setText(this.title);
        mTvContent.setText(this.content);
    }

    public void onBtnClick(View view) {
        // Ids other than the two buttons fall through with no effect. The matching listener must
        // already be set, because it is called without a null check.
        switch (view.getId()) {
            case R.id.dialog_confirm_btn_positive:
                positiveListener.onResult(this);
                break;
            case R.id.dialog_confirm_btn_negative:
                negativeListener.onResult(this);
                break;
        }
    }

    public interface ButtonListener {
        void onResult(ConfirmDialog dialog);
    }
}
