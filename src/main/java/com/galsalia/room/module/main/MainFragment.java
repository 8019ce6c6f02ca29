/*
 * Drives the main scan screen: it checks usage-access permission, starts a recent-apps task
 * through the presenter, animates a top panel between two heights, and runs a paced clean-up over
 * the listed apps. togglePanel builds a ValueAnimator whose every frame reaches onAnimationUpdate,
 * which turns the current height into a 0–1 progress and fades or slides the other views from it.
 * Clicks arrive in onClick and back presses in onBackPressed, and both read panelExpanded. The
 * permission flow loops through a dialog, the system settings screen and onActivityResult.
 * MainFragment_ViewBinding fills the view fields and panel heights.
 */
package com.galsalia.room.module.main;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.flash.clean.R;
import com.galsalia.room.base.dialog.ConfirmDialog;
import com.galsalia.room.module.apkshare.ShareActivity;
import com.galsalia.room.module.apps.AppsActivity;
import com.galsalia.room.module.battery.BatteryActivity;
import com.galsalia.room.module.files.FileManagerActivity;
import com.galsalia.room.module.notification.NotificationActivity;
import com.galsalia.room.widget.DashProgressBar;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.task.MvpFragment;
import app.core.task.ExecutorType;
import app.clean.ui.AppItemView;
import app.clean.ui.RunningAppAdapter;
import app.clean.ui.ScanCallback;
import app.clean.ui.ScanPresenter;
import app.clean.ui.ProgressCallback;
import app.clean.ui.SizeReducer;
import app.icon.AppIcon;
import app.usage.RecentAppsTask;
import app.ripple.RingDrawable;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableInterval;
import io.reactivex.internal.operators.observable.ObservableZip;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import app.util.density.DensityUtils;

public class MainFragment extends MvpFragment<ScanPresenter> implements AppItemView, ValueAnimator.AnimatorUpdateListener, DashProgressBar.ProgressCallback {

    public RelativeLayout topPanel;
    public DashProgressBar mProgressBar;
    public FrameLayout mRippleBg;
    public TextView mTvProgress;
    public Button mBtnOptimize;
    public TextView mTvPrompt;
    public RelativeLayout mActionBar;
    public Button mBtnCleanUp;
    public ProgressBar mPbCleanUp;
    public RecyclerView mLvResultApps;

    public RunningAppAdapter resultAdapter;

    //涟漪
    public RingDrawable rippleDrawable;
    /**
     * Pixel heights set by the binding from dimension resources; max must be larger than min, or
     * the progress division in onAnimationUpdate has a zero denominator.
     */
    public int mTopAnimPanelMinHeight;
    public int mTopAnimPanelMaxHeight;
    /**
     * -1 means not measured yet; it is set from the ripple container's width on the first
     * animation frame and kept from then on.
     */
    public int rippleWidth = -1;
    /**
     * Becomes true once the panel animates down to the minimum height, which is the state where
     * the action bar shows; it starts false at the maximum height.
     */
    public boolean panelExpanded = false;
    /**
     * Animator of the latest toggle; togglePanel reads its current value when a new toggle
     * interrupts it.
     */
    public ValueAnimator panelAnimator;

    //标记退出时间
    public long lastBackPressTime = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.main_frag;
    }

    @Override
    public void initView() {
        // Kept in a field because onAnimationUpdate changes its maxRadius on every frame.
        rippleDrawable = new RingDrawable();
        mRippleBg.setBackground(rippleDrawable);
        mProgressBar.setCallback(this);
        resultAdapter = new RunningAppAdapter(context);
        mLvResultApps.setAdapter(resultAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not used; access is checked again because coming back from settings does
        // not say whether it was granted.
        if (requestCode == REQUEST_CODE_USAGE_ACCESS) {
            if (hasUsageAccess()) {
                //说明 用户同意了 开放 [使用情况统计权限]
                presenter.taskHandler.execute(new RecentAppsTask(), new RecentAppsTask.RecentAppsParams(),
                        new ProgressCallback(presenter), ExecutorType.IO);
            } else {
                //没开 权限 告知用户 需要开启权限
                resetOptimizeState();
            }
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Worked example: with min 100 px, max 300 px and a frame at 200 px, progress is 0.5. It
        // is 1 at the maximum height and 0 at the minimum.
        int height = (int) animation.getAnimatedValue();
        float progress = (height - mTopAnimPanelMinHeight) * 1.0f / (mTopAnimPanelMaxHeight - mTopAnimPanelMinHeight);

        ViewGroup.LayoutParams lp = topPanel.getLayoutParams();
        lp.height = height;
        topPanel.setLayoutParams(lp);

        mTvProgress.setTranslationY(mBtnOptimize.getHeight() * 0.5f * (1 - progress)); //进度条百分比 文本消失 向下滑动并 消失
        mBtnOptimize.setAlpha(2 * progress - 1); //显示按钮 并向上推动 进度条
        mProgressBar.setAlpha(2 * progress - 1);

        //涟漪动画.
        if (-1 == rippleWidth) {
            // Read once on the first frame, so this width stays the reference in both directions
            // and later layout changes are not picked up.
            rippleWidth = mRippleBg.getWidth();
        }
        ViewGroup.LayoutParams rippleLp = mRippleBg.getLayoutParams();
        // The ripple square runs from half the reference width at progress 0 to the full width at
        // progress 1, e.g. 400 px at progress 0.5 gives 300 px; the ring radius follows the same
        // rule between 50 dp and 100 dp in pixels.
        rippleLp.height = (int) ((rippleWidth + rippleWidth * progress) * 0.5f);
        rippleLp.width = (int) ((rippleWidth + rippleWidth * progress) * 0.5f);
        rippleDrawable.maxRadius = (int) ((SizeUtils.dp2px(100.0f) + SizeUtils.dp2px(100.0f) * progress) * 0.5f);
        mRippleBg.setLayoutParams(rippleLp);

        mActionBar.setAlpha(1 - progress);  //展开 面板的时候 他会消失
        mActionBar.setTranslationY(-mActionBar.getHeight() * progress);

        mTvPrompt.setAlpha(1 - progress);

        // Slides down by the action bar's height and is fully faded by progress 0.5, so it is
        // visible only near the minimum height.
        mBtnCleanUp.setTranslationY(mActionBar.getHeight() * (progress));
        mBtnCleanUp.setAlpha(1 - 2 * progress);
    }

    public void onClick(View v) {
        // Dispatches on the view id; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.main_btn_optimize:
                // When the progress text equals the value this decode call returns, only a toast
                // is shown, and neither the permission check nor the panel toggle runs.
                if (mTvProgress.getText().toString().equals(DensityUtils.decode("10090f"))) {
                    ToastUtils.showShort(DensityUtils.decode("Y0o9ufra 2p8h3o4n-e7 2i7se -i4n7 fgfo-o8d8 bceo-n3d9ictdieocn4!a!9"));
                    return;
                }
                //1.判断是否 已获取权限.
                if (!hasUsageAccess()) {
                    showUsageAccessDialog();
                    return;
                }
                // Reached only with usage access, so the panel opens only after permission is in
                // place.
                togglePanel();
                break;
            case R.id.main_btn_clean_up:
                if (mTvProgress.getText().toString().equals(DensityUtils.decode("10090f"))) {
                    ToastUtils.showShort(DensityUtils.decode("Y0o9ufra 2p8h3o4n-e7 2i7se -i4n7 fgfo-o8d8 bceo-n3d9ictdieocn4!a!9"));
                    return;
                }
                // While this spinner is visible, onBackPressed keeps the panel open.
                mPbCleanUp.setVisibility(View.VISIBLE);

                mTvProgress.setVisibility(View.INVISIBLE);
                mTvPrompt.setText(DensityUtils.decode("C0l9efaan2i8n3g4.-.7.2.7.e.-"));

                // The adapter's own list is iterated directly, not a copy.
                final List<AppIcon> data = resultAdapter.items;

                long interval = 500;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Scheduler scheduler = Schedulers.computation();
                ObjectHelper.requireNonNull(unit, "unit is null");
                ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                // Emits a tick every 500 ms on the computation scheduler, with the first tick also
                // after 500 ms; the max with 0 keeps a negative value from reaching the operator.
                Observable<Long> timer = RxJavaPlugins.onAssembly(new ObservableInterval(Math.max(0L, interval), Math.max(0L, interval),
                        unit, scheduler));

                Observable<AppIcon> source = Observable.fromIterable(data);
                SizeReducer reducer = new SizeReducer(MainFragment.this);
                ObjectHelper.requireNonNull(source, "source1 is null");
                ObjectHelper.requireNonNull(timer, "source2 is null");
                // toFunction adapts the reducer to the array-argument function that ObservableZip
                // calls with one value from each source.
                Function zipper = Functions.toFunction(reducer);
                int bufferSize = Flowable.bufferSize();
                ObservableSource[] sources = {source, timer};
                Observable zipped;
                if (sources.length == 0) {
                    zipped = Observable.empty();
                } else {
                    ObjectHelper.requireNonNull(zipper, "zipper is null");
                    ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                    // Zip pairs the n-th app with the n-th tick, so apps come out one every 500 ms
                    // and the stream ends when the list runs out; e.g. four apps emit at 500,
                    // 1000, 1500 and 2000 ms. An empty list completes at once with no items.
                    zipped = RxJavaPlugins.onAssembly(new ObservableZip(sources, null, zipper, bufferSize, false));
                }
                // Ticks arrive on a computation thread, so results switch to the main thread
                // before ScanCallback receives them.
                zipped.observeOn(AndroidSchedulers.mainThread()) // in main thread.
                        .subscribe(new ScanCallback(MainFragment.this));
                break;
            case R.id.main_btn_back: //返回也是关闭 toolBar面板.
                // Back only collapses the panel; when it is not expanded this does nothing.
                if (panelExpanded) {
                    togglePanel();
                }
                break;
            case R.id.main_btn_apps: //第一个按钮，应用管理.
                //启动 AppsActivity.
                if (isAdded()) {
                    // isAdded guards getActivity, which returns null while the fragment is
                    // detached; the zero transition after each start turns off the activity
                    // animation.
                    ActivityUtils.startActivity(getActivity(), AppsActivity.class);
                    getActivity().overridePendingTransition(0, 0);
                }
                break;
            case R.id.main_btn_share: //第二个按钮，应用分享.
                //启动 ShareActivity.
                if (isAdded()) {
                    ActivityUtils.startActivity(getActivity(), ShareActivity.class);
                    getActivity().overridePendingTransition(0, 0);
                }
                break;
            case R.id.main_btn_notification: //第三个按钮，通知管理.
                //启动 NotificationActivity.
                if (isAdded()) {
                    ActivityUtils.startActivity(getActivity(), NotificationActivity.class);
                    getActivity().overridePendingTransition(0, 0);
                }
                break;
            case R.id.main_btn_battery: //第四个按钮，电池管理.
                //启动 BatteryActivity.
                if (isAdded()) {
                    ActivityUtils.startActivity(getActivity(), BatteryActivity.class);
                    getActivity().overridePendingTransition(0, 0);
                }
                break;
            case R.id.main_btn_file_manager: //第五个按钮，文件管理.
                //启动 FileManagerActivity.
                if (isAdded()) {
                    ActivityUtils.startActivity(getActivity(), FileManagerActivity.class);
                    getActivity().overridePendingTransition(0, 0);
                }
                break;
        }
    }

    //表示 [获取 应用权限]
    private static final int REQUEST_CODE_USAGE_ACCESS = 50;
    //表示 用户还不同意开放权限
    public final void showUsageAccessDialog() {
        //拦截 用户 获取权限.
        ConfirmDialog dialog = new ConfirmDialog();
        // Not cancelable, so back presses and outside touches cannot close it and the user has to
        // choose a button.
        dialog.setCancelable(false);
        dialog.content = DensityUtils.decode("W0e9 fnae2e8d3 4t-o7 2g7eet- 4s7ofmfe- 8p8ebrem-i3s9scidoencs4 at9o5 7gce0t9 ftah2e8 3s4i-z7e2 7oef- 4t7hfef -a8p8pb'es- 3s9tcodreacg4ea 9s5p7acc0e9,f ap2l8e3a4s-e7 2a7lel-o4w7.f");
        dialog.title = DensityUtils.decode("p0e9rfmai2s8s3i4o-n7");
        dialog.negativeListener = d -> {
            d.dismiss();
            // Declining re-enables the optimize button and clears the progress.
            resetOptimizeState();
        };
        dialog.positiveListener = d -> {
            Intent intent = new Intent(DensityUtils.decode("a0n9dfrao2i8d3.4s-e7t2t7ien-g4s7.fUfS-A8G8Eb_eA-C3C9EcSdSe_cS4EaT9T5I7NcG0S9"));
            try {
                startActivityForResult(intent, REQUEST_CODE_USAGE_ACCESS);
            } catch (ActivityNotFoundException e) {
                // When no activity handles the settings intent, the error is only printed; the
                // dialog still closes and the optimize state is not reset.
                e.printStackTrace();
            }
            d.dismiss();
        };
        // Shown through the child fragment manager, which ties the dialog to this fragment.
        dialog.show(getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    /**
     * 开始扫描，未获取权限时先申请权限.
     */
    @Override
    public void loadData() {
        //1.收起 按钮组,
        mActionBar.setTranslationY(-mActionBar.getHeight());
        //2.判断权限.
        if (hasUsageAccess()) {
            // Runs RecentAppsTask on the IO executor and reports progress through a
            // ProgressCallback on the presenter, the same launch onActivityResult uses once access
            // is granted.
            presenter.taskHandler.execute(new RecentAppsTask(), new RecentAppsTask.RecentAppsParams(),
                    new ProgressCallback(presenter), ExecutorType.IO);
        } else {
            //3.用户未给权限 -> 再次向用户申请授予权限.
            showUsageAccessDialog();
        }
    }

    /**
     * Static entry points that let other classes toggle the panel and read the result adapter.
     */
    public static void requestTogglePanel(MainFragment fragment) {
        fragment.togglePanel();
    }

    public static RunningAppAdapter getResultAdapter(MainFragment fragment) {
        return fragment.resultAdapter;
    }

    //是否获取使用情况统计权限.
    public boolean hasUsageAccess() {
        // Usage stats are queried only above API 21; on API 21 and earlier access is assumed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            UsageStatsManager usm = (UsageStatsManager) Utils.getApp().getSystemService(DensityUtils.decode("u0s9afgae2s8t3a4t-s7"));
            // A missing service counts as no access.
            if (usm == null) {
                return false;
            }
            // Access is inferred from the data: an empty list for the span from time 0 to now
            // counts as not granted.
            List stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0, System.currentTimeMillis());
            return stats.size() != 0;
        } else {
            return true;
        }
    }

    /**
     * Shared by the decline path and a denied settings result: shows a toast, re-enables the
     * optimize button and sets the dash progress back to 0.
     */
    public final void resetOptimizeState() {
        ToastUtils.showShort(DensityUtils.decode("n0o9 fpae2r8m3i4s-s7i2o7ne"));
        mBtnOptimize.setEnabled(true);
        mProgressBar.setProgress(0.0f);
    }

    @Override
    public boolean onBackPressed() {
        // An expanded panel always consumes the press, but it collapses only when no clean-up is
        // running, so a press during clean-up does nothing.
        if (panelExpanded) {
            if (mPbCleanUp.getVisibility() != View.VISIBLE) {
                togglePanel();
            }
            return true;
        }

        long now = System.currentTimeMillis();
        // A second press within 1000 ms returns false, and the activity then sends the task back;
        // e.g. presses at 5000 and 5600 ms. Any other press only records the time and shows a
        // hint.
        if ((now - lastBackPressTime) < 1000) {
            return false;
        }
        lastBackPressTime = now;
        ToastUtils.showShort(DensityUtils.decode("P0r9efsas2 8a3g4a-i7n2 7teo- 4e7xfift-！8！8"));
        return true;
    }

    /**
     * 展开或收起顶部面板.
     */
    public final void togglePanel() {
        // When not expanded this animates from max to min and marks the panel expanded; when
        // expanded it animates from min back to max.
        int fromHeight = panelExpanded ? mTopAnimPanelMinHeight : mTopAnimPanelMaxHeight;
        int toHeight = panelExpanded ? mTopAnimPanelMaxHeight : mTopAnimPanelMinHeight;
        panelExpanded = !panelExpanded;
        //属性动画，改变 toolBar的位置.
        if (panelAnimator != null && panelAnimator.isRunning()) {
            // A running animation is paused and the new one starts from its current height, so a
            // reversal has no jump; e.g. stopped at 180 px while shrinking, the new one runs from
            // 180 px to max, still over the full 380 ms.
            fromHeight = (int) panelAnimator.getAnimatedValue();
            panelAnimator.pause();
            panelAnimator = null;
        }
        panelAnimator = ValueAnimator.ofInt(fromHeight, toHeight);
        panelAnimator.setDuration(380);
        panelAnimator.addUpdateListener(MainFragment.this);

        //根据面板状态选择插值器
        TimeInterpolator interpolator = null;
        // Decelerates while shrinking to the minimum height and accelerates while growing back.
        if (panelExpanded) {
            interpolator = new DecelerateInterpolator();
        } else {
            interpolator = new AccelerateInterpolator();
        }
        panelAnimator.setInterpolator(interpolator);
        panelAnimator.start();
    }

}
