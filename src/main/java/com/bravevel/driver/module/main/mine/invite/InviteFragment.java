/*
 * Shows the invite statistics and routes taps to WebActivity and to the Cash, CashBill,
 * InviterBill and InviteCode activities. onAttach injects a presenter built around this fragment,
 * and onResume asks that presenter to load invite info. The result returns through showInviteInfo,
 * which stores the entity and renders three styled counts. The stored entity later supplies the
 * invite code passed to the bill and invite-code screens.
 */
package com.bravevel.driver.module.main.mine.invite;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.data.entity.InviteInfoEntity;
import com.bravevel.driver.module.main.mine.invite.cash.CashActivity;
import com.bravevel.driver.module.main.mine.invite.cashbill.CashBillActivity;
import com.bravevel.driver.module.main.mine.invite.invitecode.InviteCodeActivity;
import com.bravevel.driver.module.main.mine.invite.inviterbill.InviterBillActivity;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.utils.NumberUtil;
import com.bravevel.view.HeadView;

import javax.inject.Inject;

public class InviteFragment extends BaseFragment implements InviteContract.View {

    @BindView(R.id.head_view)
    HeadView headView;

    @Inject
    InvitePresenter presenter;


    @BindView(R.id.tv_invite_persion_count)
    TextView tvPersion;
    @BindView(R.id.tv_invite_money_count)
    TextView tvMoney;
    @BindView(R.id.tv_can_cash_count)
    TextView tvCanCash;

    /**
     * Null until the first successful load; until then the click handlers fall back to an empty
     * invite code.
     */
    private InviteInfoEntity inviteInfo;

    public static InviteFragment newInstance() {
        Bundle args = new Bundle();
        InviteFragment fragment = new InviteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // rootView is inherited from BaseFragment. Binding must come before initViews, because
       // setupHeadView reads the bound headView.
       rootView = inflater.inflate(R.layout.fragment_invite, container, false);

       ButterKnife.bind(this, rootView);

        initViews();

        initData();

        return rootView;
    }

    private void initViews(){
        setupHeadView();
    }

    private void setupHeadView(){

        headView.getViewLine().setVisibility(View.GONE);
        headView.getTitleView().setTextColor(getResources().getColor(R.color.app_white));
        headView.setBackground(null);
    }

    private void initData(){

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection runs in onAttach so the presenter exists before onResume calls it. Each attach
        // builds a fresh component and therefore a fresh InvitePresenter bound to this fragment.
        DaggerInviteComponent.builder()
                .component(getDaggerComponent())
                .module(new InviteModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.v("InviteFragment", "onResume");

        // Because onStart calls loadInviteInfo, invite info is requested again on every resume,
        // not only the first.
        presenter.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showInviteInfo(InviteInfoEntity entity) {
       inviteInfo = entity;

        // Each count goes through Double.valueOf and NumberUtil.formatDecimal before its span
        // builder; only the withdrawable amount passes true as the second argument.
        tvPersion.setText(buildInviteCountText(NumberUtil.formatDecimal(Double.valueOf(entity.getInviteNum()), false)));
        tvMoney.setText(buildCashText(NumberUtil.formatDecimal(Double.valueOf(entity.getTotalReward()), false)));
        tvCanCash.setText(buildCanCashText(NumberUtil.formatDecimal(Double.valueOf(entity.getDrawReward()), true)));
    }

    private Spannable buildInviteCountText(String nubmer){
        Spannable spannable = new SpannableString("新注册用户" + nubmer + "人，已累计奖励:");
        // Start 5 skips the five-character prefix and length - 8 drops the eight-character suffix,
        // so only the number is coloured. For "12" the text has 15 characters and the span covers
        // 5 to 7.
        spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_eb5309)), 5, spannable.length() - 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    private Spannable buildCashText(String money){
        Spannable spannable = new SpannableString(money + "元");

        // Enlarges everything except the trailing 元 to 35; the true flag makes that size
        // density-independent.
        spannable.setSpan(new AbsoluteSizeSpan(35, true), 0, spannable.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    private Spannable buildCanCashText(String money){
        Spannable spannable = new SpannableString("(可提现金额" + money + "元)");

        // The prefix "(可提现金额" is six characters and the suffix "元)" is two, so the colour covers
        // only the amount. For "8.50" the text is 12 characters and the span runs 6 to 10.
        spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_eb5309)), 6, spannable.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    @OnClick({R.id.tv_invite_rule, R.id.tv_invite_cash, R.id.tv_invite_cash_bill, R.id.tv_invite_bill, R.id.iv_invite_btn})
    public void onClick(View view){
        // Returns without navigating whenever BaseFragment's isFastClick reports true.
        if( isFastClick() ){
            return;
        }

        switch (view.getId()){
            case R.id.tv_invite_rule:{
                Log.v("InviteFragment", "onClick tv_invite_rule");
                openInviteRule();
                break;
            }

            case R.id.tv_invite_cash:{
                CashActivity.start(getContext());
                break;
            }

            case R.id.tv_invite_cash_bill:{
                CashBillActivity.start(getContext());
                break;
            }

            case R.id.tv_invite_bill:{
                // Before the first load, or when the code is empty, the bill screen receives an
                // empty string rather than null.
                InviterBillActivity.start(getContext(), inviteInfo == null || TextUtils.isEmpty(inviteInfo.getInviteCode()) ? "" : inviteInfo.getInviteCode());
                break;
            }

            case R.id.iv_invite_btn:{
                String inviteCode;
                // Same empty-string fallback as the bill case, so InviteCodeActivity never
                // receives null.
                inviteCode = inviteInfo == null || TextUtils.isEmpty(inviteInfo.getInviteCode()) ? "" : inviteInfo.getInviteCode();

                Log.v("InviteFragment", "INVITE_CODE iv_invite_btn inviteCode=" + inviteCode);

                InviteCodeActivity.start(getContext(), inviteCode);
                break;
            }

            default:break;
        }
    }

    //打开活动规则
    private void openInviteRule() {

        MyConfig config = ParseUtils.getInstance().getConfig();
        // A missing config or an empty rule value only shows a toast; otherwise that value is
        // handed to WebActivity.start together with the page title.
        if (config == null || TextUtils.isEmpty(config.getDriverAliCashOutRule())) {
            toast("未获取到活动规则");
        } else {
            // 打开WebActivity
            WebActivity.start(getContext(), config.getDriverAliCashOutRule(), "活动规则");
        }
    }
}
