/*
 * Binds JoinHomeHolder's views from the home layout and routes taps on six of them to the holder's
 * onClick, then undoes both in unbind. Plain fields are looked up with findRequiredViewAsType.
 * Each clickable view is found once with findRequiredView, cast into its holder field, kept in a
 * private field here and given a DebouncingOnClickListener. If any required id is missing from
 * source, the constructor throws.
 */
package com.bravevel.driver.module.login.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevel.driver.R;
import com.bravevel.driver.widget.ClearEditText;

public class JoinHomeHolder_ViewBinding<T extends JoinHomeHolder> implements Unbinder {
    protected T target;

    /**
     * These six references hold the clickable views so that unbind can remove their listeners
     * after the holder's own fields have been nulled.
     */
    private View viewSelTypePool;
    private View viewSelType;
    private View viewCheckJoinAgree;
    private View viewTipOk;
    private View viewNext;
    private View viewVerifyBtn;

    @UiThread
    public JoinHomeHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.llSelType = Utils.findRequiredViewAsType(source, R.id.ll_join_home_sel_type, "field 'llSelType'", LinearLayout.class);

        //一般这样配合使用DebouncingOnClickListener可以防止抖动多次点击的bug
        View view;
        // The view is fetched once and used twice: castView stores it in the typed holder field,
        // and the same object gets the click listener below.
        view = Utils.findRequiredView(source, R.id.ll_item_sel_type_pool, "field 'llItemTypePool' and method 'onClick'");//选择加入方式
        target.llItemTypePool = Utils.castView(view, R.id.ll_item_sel_type_pool, "field 'llItemTypePool'", LinearLayout.class);
        viewSelTypePool = view;
        // doClick passes the tapped view on unchanged, so JoinHomeHolder.onClick can tell the six
        // sources apart by getId.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_item_sel_type, "field 'llItemType' and method 'onClick'");//选择加入方式
        target.llItemType = Utils.castView(view, R.id.ll_item_sel_type, "field 'llItemType'", LinearLayout.class);
        viewSelType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // llTip, and llCode further down, get no listeners; the holder switches between them and
        // llSelType by visibility alone.
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_join_home_tip, "field 'llTip'", LinearLayout.class);
        target.tvJoinBg = Utils.findRequiredViewAsType(source, R.id.tv_join_bg, "field 'tvJoinBg'", TextView.class);

        target.tvJoinRegard = Utils.findRequiredViewAsType(source, R.id.tv_join_regard, "field 'tvJoinRegard'", TextView.class);
        // In the holder, this click opens the agreement page; checking the box is handled
        // separately through the left-drawable callback.
        view = Utils.findRequiredView(source, R.id.check_join_agree, "field 'checkedTextView' and method 'onClick'");//同意加入的条件说明和承诺
        target.checkedTextView = Utils.castView(view, R.id.check_join_agree, "field 'checkedTextView'", CheckedTextView.class);
        viewCheckJoinAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvLimit3 = Utils.findRequiredViewAsType(source, R.id.tv_limit_msg_3, "field 'tvLimit3'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_home_tip_ok, "field 'tvTipOk' and method 'onClick'");
        target.tvTipOk = Utils.castView(view, R.id.tv_home_tip_ok, "field 'tvTipOk'", TextView.class);
        viewTipOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_join_home_code, "field 'llCode'", LinearLayout.class);

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etPhone'", ClearEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_login_verify, "field 'etCode'", ClearEditText.class);
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_login_invite_code, "field 'etInviteCode'", ClearEditText.class);
        target.tvJoinedRepeat = Utils.findRequiredViewAsType(source, R.id.tv_joined_repeat, "field 'tvJoinedRepeat'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_home_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = Utils.castView(view, R.id.tv_home_next, "field 'mTvNext'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tx_login_verify_btn, "field 'mTxLoginVerifyBtn' and method 'onClick'");
        target.mTxLoginVerifyBtn = Utils.castView(view, R.id.tx_login_verify_btn, "field 'mTxLoginVerifyBtn'", TextView.class);
        viewVerifyBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llSelType = null;
        target.llItemTypePool = null;
        target.llItemType = null;
        target.llTip = null;
        target.tvJoinBg = null;
        target.tvJoinRegard = null;
        target.checkedTextView = null;
        target.tvLimit3 = null;
        target.tvTipOk = null;

        target.llCode = null;
        target.etPhone = null;
        target.etCode = null;
        target.etInviteCode = null;
        target.tvJoinedRepeat = null;
        target.mTvNext = null;
        target.mTxLoginVerifyBtn = null;

        // Removing the listeners stops later taps from reaching a holder whose view fields are
        // already null.
        viewSelTypePool.setOnClickListener(null);
        viewSelTypePool = null;
        viewSelType.setOnClickListener(null);
        viewSelType = null;
        viewCheckJoinAgree.setOnClickListener(null);
        viewCheckJoinAgree = null;
        viewTipOk.setOnClickListener(null);
        viewTipOk = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewVerifyBtn.setOnClickListener(null);
        viewVerifyBtn = null;

        this.target = null;
    }
}
