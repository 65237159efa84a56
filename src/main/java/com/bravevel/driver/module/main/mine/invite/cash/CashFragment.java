/*
 * Runs a three-panel cash flow: bind card, cash now and finish. onCreateView binds the views and
 * wraps each panel root in a holder that shares the injected presenter and this fragment, then
 * starts on the bind panel. The presenter is injected in onAttach with this fragment as its view.
 * It is started in onResume, detached in onPause, and drives the screen through the
 * CashContract.View callbacks. showViewType shows one panel and asks the host CashActivity to
 * restyle its frame and status bar.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.CashBankEntity;
import com.bravevel.driver.data.entity.InviteInfoEntity;
import com.bravevel.view.HeadView;

import javax.inject.Inject;

public class CashFragment extends BaseFragment implements CashContract.View {

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.rl_cash_bind_lay)
    View rlBindLay;
    @BindView(R.id.rl_cash_now_lay)
    View rlCashnowLay;
    @BindView(R.id.rl_cash_finish_lay)
    View rlFinishLay;

    // holder
    private HolderBindCard bindCardHolder;
    private HolderCashNow cashNowHolder;
    private HolderFinish finishHolder;

    @Inject
    CashPresenter presenter;

    /**
     * Arguments are an empty bundle; the fragment reads nothing from them.
     */
    public static CashFragment newInstance() {
        Bundle args = new Bundle();
        CashFragment fragment = new CashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                          ViewGroup container,
                                          Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_cash, container, false);
        ButterKnife.bind(this, rootView);

        // presenter is already set here because onAttach, where injection happens, runs before
        // onCreateView in the fragment lifecycle.
        bindCardHolder = new HolderBindCard(rlBindLay, presenter, this);
        cashNowHolder = new HolderCashNow(rlCashnowLay, presenter, this);
        finishHolder = new HolderFinish(rlFinishLay, presenter, this);

        initHeadView();
        initHolders();

        return rootView;
    }

    private void initHeadView() {
        applyLightHeadStyle();
    }

    /**
     * White title over a transparent head lets the activity frame's drawable background show
     * through; the bind and cash-now panels use this style.
     */
    private void applyLightHeadStyle() {
        headView.getViewLine().setVisibility(android.view.View.GONE);
        headView.getTitleView().setTextColor(getResources().getColor(R.color.app_white));
        headView.setBackground(null);
    }

    /**
     * true gives the light style. false gives a black title on white, which showViewType uses only
     * for CASH_FINISH to match the activity's white frame.
     */
    private void updateHeadStyle(boolean mode) {

        if (mode) {
            applyLightHeadStyle();
        } else {
            headView.getViewLine().setVisibility(android.view.View.GONE);
            headView.getTitleView().setTextColor(getResources().getColor(R.color.app_black));
            headView.setBackground(new
                    ColorDrawable(getContext().getResources().getColor(R.color.app_white)));
        }
    }

    /**
     * The bind panel is shown first without calling applyViewType; the activity's onCreate already
     * set the matching flags, and the presenter may switch panels later.
     */
    private void initHolders() {
        hideAllHolders();
        bindCardHolder.setRootVisible(true);
    }

    private void hideAllHolders() {
        bindCardHolder.setRootVisible(false);
        cashNowHolder.setRootVisible(false);
        finishHolder.setRootVisible(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Builds a new component on every attach, with a module wrapping this fragment as the
        // view, so each attach injects a fresh presenter field.
        DaggerCashComponent.builder()
                .setAppComponent(getDaggerComponent())
                .setCashModule(new CashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("CashFragment", "onResume");

        // onStart here and onDetach in onPause keep presenter activity paired with the fragment
        // being in the foreground.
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
    public void showViewType(CashViewType viewType) {

        hideAllHolders();

        // getActivity is null once detached, so the activity calls below are guarded and only the
        // panels and head change. Any non-null host must be a CashActivity or the cast throws.
        CashActivity activity = (CashActivity) getActivity();

        // Example: CASH_FINISH shows the finish panel, turns the frame white with the light status
        // bar, and gives the head a black title on white.
        switch (viewType) {
            case CASH_BIND:
                bindCardHolder.setRootVisible(true);

                if (activity != null) {
                    activity.applyViewType(CashViewType.CASH_BIND);
                }
                updateHeadStyle(true);
                break;
            case CASH_NOW:
                cashNowHolder.setRootVisible(true);

                if (activity != null) {
                    activity.applyViewType(CashViewType.CASH_NOW);
                }
                updateHeadStyle(true);
                break;
            case CASH_FINISH:
                finishHolder.setRootVisible(true);

                if (activity != null) {
                    activity.applyViewType(CashViewType.CASH_FINISH);
                }
                updateHeadStyle(false);
                break;
        }
    }

    @Override
    public void showBankInfo(CashBankEntity bank) {
        cashNowHolder.showBankInfo(bank);
    }

    @Override
    public void resetCashNow() {
        cashNowHolder.dismissModifyDialog();
    }

    @Override
    public void showInviteInfo(InviteInfoEntity inviteInfo) {
        // The same draw reward goes to all three holders so every panel has it whichever one is
        // visible.
        bindCardHolder.setDrawReward(inviteInfo.getDrawReward());
        cashNowHolder.setDrawReward(inviteInfo.getDrawReward());
        finishHolder.setReward(inviteInfo.getDrawReward());
    }

    @Override
    public void showFinishAmount(double amount) {
        finishHolder.setAmount(amount);
    }
}
