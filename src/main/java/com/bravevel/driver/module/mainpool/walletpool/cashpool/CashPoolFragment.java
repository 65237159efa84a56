/*
 * Shows one of three panels (bind account, cash out now, finished) for withdrawing from the
 * wallet. onAttach injects a presenter built with this fragment as its view, and onCreateView
 * binds the layouts, wraps each panel in a holder sharing that presenter, then sets the first view
 * type from the argument. The presenter's view type drives both showViewType and back navigation,
 * and its onStart and onDetach follow onResume and onDestroyView.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashpool;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.data.entity.WalletPoolEntity;
import com.bravevel.driver.module.vo.MineVO;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.view.HeadView;

import javax.inject.Inject;

public class CashPoolFragment extends BaseFragment implements CashPoolContract.View {

    @Inject
    CashPoolPresenter presenter;

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.rl_pool_cash_bind_lay)
    View rlBindLay;
    @BindView(R.id.rl_pool_cash_now_lay)
    View rlCashnowLay;
    @BindView(R.id.rl_pool_cash_finish_lay)
    View rlFinishLay;

    /**
     * Each holder owns one panel layout and gets the presenter and this fragment so it can act and
     * report back.
     */
    private HolderPoolBind bindHolder;
    private HolderPoolCash cashHolder;
    private HolderPoolFinish finishHolder;

    private static final String EXTRA_IS_PAYMENT="CASH_POOL_ISPAYMENT";

    private int mode;

    public static CashPoolFragment newInstance(int isPayment) {
        Bundle args = new Bundle();
        CashPoolFragment fragment = new CashPoolFragment();
        args.putInt(EXTRA_IS_PAYMENT, isPayment);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cash_pool, container, false);
        ButterKnife.bind(this, rootView);
        // The holders are built after ButterKnife.bind because they need the bound layouts; the
        // presenter is already injected, since onAttach runs before onCreateView.
        bindHolder = new HolderPoolBind(rlBindLay, presenter, this);
        cashHolder = new HolderPoolCash(rlCashnowLay, presenter, this);
        finishHolder = new HolderPoolFinish(rlFinishLay, presenter, this);
        // initMode runs only after all three holders exist, so a view-type change that reaches
        // showViewType finds them set.
        initMode();
        bindHeadActions();
        return rootView;
    }

    private void initMode(){
        mode = getArguments().getInt(EXTRA_IS_PAYMENT, 0);
        // Only the value 1 opens the cash-out panel; every other value, including the default 0,
        // opens account binding.
        if(mode == 1){
            presenter.setViewType(CashPoolViewType.CASH_NOW);
        }else{
            presenter.setViewType(CashPoolViewType.CASH_BIND);
        }
    }

    private void bindHeadActions() {
        headView.getLeftView().setOnClickListener(view -> onLeftClick(view));
        headView.setOnRightClickListener(() -> onRightClick());
    }

    /**
     * Same rule as goBack: from the bind panel with an account already bound, go back to cash-out;
     * in every other case close the activity.
     */
    private void onLeftClick(View view) {
        if (presenter.getViewType() == CashPoolViewType.CASH_BIND
                && presenter.hasBoundAccount()) {
            presenter.setViewType(CashPoolViewType.CASH_NOW);
        } else {
            getActivity().finish();
        }
    }

    final void onRightClick() {
        openCashRule();
    }

    private void openCashRule() {
        final MyConfig peizhi = ParseUtils.getInstance().getConfig();

        // The rule page opens only when the config is loaded and its rule URL is non-empty;
        // otherwise the user gets a toast.
        if (peizhi != null && !TextUtils.isEmpty(peizhi.getDriverAliCashOutRule())) {
            WebActivity.start(getContext(), peizhi.getDriverAliCashOutRule(), "提现规则");
        } else {
            toast("未获取到提现规则");
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so presenter is set before the holders are handed it.
        DaggerCashPoolComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new CashPoolModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter starts on every resume, so it runs again each time the user returns to
        // this screen.
        presenter.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDetach();
    }

    @Override
    public void showViewType(CashPoolViewType type) {

        // Hiding all three first leaves exactly one panel visible; an unknown type leaves all of
        // them hidden.
        hideAllLayouts();

        switch (type) {
            case CASH_BIND: {
                bindHolder.setVisible(true);
                headView.setTitle("支付宝账号");
                // The head view's right text is shown on the bind and finished panels and hidden
                // on the cash-out panel.
                headView.getRightTextView().setVisibility(View.VISIBLE);

            }
            break;
            case CASH_NOW: {
                cashHolder.setVisible(true);
                headView.setTitle("提现");
                headView.getRightTextView().setVisibility(View.GONE);
            }
            break;
            case CASH_FINISH: {
                finishHolder.setVisible(true);
                // The finished panel reuses the account title of the bind panel.
                headView.setTitle("支付宝账号");
                headView.getRightTextView().setVisibility(View.VISIBLE);
            }
            break;
            default:
        }

    }

    @Override
    public void showMineInfo(MineVO mineVO) {
        cashHolder.showDriverInfo(mineVO);
    }

    @Override
    public void showWalletPool(WalletPoolEntity entity) {

        // The same entity feeds both the bind and cash-out holders, so each has wallet data
        // whichever panel is shown later.
        bindHolder.showEntity(entity);
        cashHolder.showWalletInfo(entity);

    }

    private void hideAllLayouts() {
        bindHolder.setVisible(false);
        cashHolder.setVisible(false);
        finishHolder.setVisible(false);
    }

    /**
     * Called by the activity's back press.
     */
    public void goBack() {
        if (presenter.getViewType() == CashPoolViewType.CASH_BIND
                && presenter.hasBoundAccount()) {
            presenter.setViewType(CashPoolViewType.CASH_NOW);
        } else {
            getActivity().finish();
        }

    }
}
