/*
 * Gives fragments the same helpers as BaseActivity: a lazily built loading dialog tied to the host
 * Activity, a double-tap guard and helpers to show or hide views. The dialog is dismissed in
 * onDestroyView so it does not outlive the fragment's view. Unlike BaseActivity, it does not
 * register with AppManager or start socket services.
 */
package com.bravevel.driver.common;

import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bravevel.driver.R;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.utils.ToastUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Fragment 基类
 * 子类在 onCreateView 中把布局赋给 rootView；提供加载框、提示、防重复点击
 */
public class BaseFragment extends Fragment {

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long FAST_CLICK_INTERVAL = 500;

    /**
     * Only subclasses set this; nothing in this class reads or clears it.
     */
    protected View rootView;

    private long lastClickTime;
    private SweetAlertDialog loadingDialog;

    @Override
    public void onDestroyView() {
        hideLoadingView();
        super.onDestroyView();
    }

    public AppComponent getDaggerComponent() {
        return Application.getAppComponent();
    }

    /**
     * 页面是否还挂在 Activity 上
     */
    public boolean isActive() {
        // isAdded is true only while the fragment is attached, and the view may already be gone at
        // that point, which isViewDestroyed checks separately.
        return isAdded();
    }

    /**
     * 视图已销毁（或还未创建）时返回 true
     */
    public boolean isViewDestroyed() {
        return getView() == null;
    }

    /**
     * 防重复点击：距上次点击不足 FAST_CLICK_INTERVAL 返回 true
     */
    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Same rule as BaseActivity: after a passing click at time t, a click at t+400 returns
        // true and leaves the stored time at t.
        if (Math.abs(now - lastClickTime) < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public void toast(String msg) {
        ToastUtil.getInstance().show(msg);
    }

    public void toast(@StringRes int msgRes) {
        ToastUtil.getInstance().show(msgRes);
    }

    public void showLoadingView(boolean cancelable) {
        // Skips when the fragment is detached or its host is finishing. The dialog is built on the
        // Activity, because a Fragment is not a Context.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE)
                    .setTitleText(getString(R.string.loading));
        }
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingView() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLoading() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * 当前的加载框，没有显示过时为 null
     */
    public SweetAlertDialog getLoadingDialog() {
        // May return null, so callers must check before using it.
        return loadingDialog;
    }

    public void showViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
