/*
 * Shows the sections of the withdrawal screen and forwards presenter output to them. onAttach
 * builds the injection component, so the presenter exists before onCreateView, which binds the
 * views and wraps two layouts in holders that receive the presenter and this view. The presenter
 * is started in onResume and detached in onPause. While running, it calls showViewType to reveal
 * one holder and have the host activity restyle, and it fills the holders with wallet, reward and
 * amount data.
 */
package com.bravevel.driver.module.mainpool.walletpool.cash;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.InviteInfoEntity;
import com.bravevel.driver.data.entity.WalletPoolEntity;
import com.bravevel.driver.module.mainpool.walletpool.cashlist.CashListActivity;
import com.bravevel.view.HeadView;

import javax.inject.Inject;

public class DrawdFragment extends BaseFragment implements DrawdContract.View {

    @Inject
    DrawdPresenter presenter;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.rl_cash_finish_lay)
    View rlFinishLay;
    @BindView(R.id.rl_cash_bind_lay)
    View rlBindLay;
    @BindView(R.id.rl_cash_now_lay)
    View rlCashnowLay;
    /**
     * Both holders are created in onCreateView, so every view callback that touches them needs the
     * view to exist already.
     */
    private HolderFini finishHolder;
    private HolderCash cashHolder;

    public static DrawdFragment newInstance() {
        Bundle args = new Bundle();

        DrawdFragment fragment = new DrawdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inherited from BaseFragment. Binding has to finish first, because the
        // holders below take the bound layouts.
        this.rootView = inflater.inflate(R.layout.fragment_drawd, container, false);
        ButterKnife.bind(this, rootView);
        //显示不同的view

        cashHolder = new HolderCash(rlCashnowLay, presenter, this);
        finishHolder = new HolderFini(rlFinishLay, presenter, this);
        setupHeader();
        initListeners();
        return rootView;
    }


    private void setupHeader() {
        styleWhiteHeader();

    }

    /**
     * Sets white title and right-hand text on a header with no background, so the header sits over
     * the activity's drawable background.
     */
    private void styleWhiteHeader() {
        headView.getViewLine().setVisibility(View.GONE);
        ((TextView) headView.getRightTextView()).setTextColor(getResources().getColor(R.color.app_white));
        headView.getTitleView().setTextColor(getResources().getColor(R.color.app_white));
        headView.setBackground(null);
    }

    /**
     * true restores the white style; false gives black title text on a white header, with the
     * divider line hidden in both cases.
     */
    private void setHeaderTheme(boolean b) {
        if (b) {
            styleWhiteHeader();
        } else {
            headView.getViewLine().setVisibility(View.GONE);
            headView.getTitleView().setTextColor(getResources().getColor(R.color.app_black));
            headView.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.app_white)));
        }
    }

    /**
     * Hides both holders first, so nothing is visible until the presenter chooses a view type.
     */
    private void initListeners() {
        resetHolders();
        headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onClick() {
                onRightClick();
            }
        });
    }

     /**
      * Opens the cash list screen, passing 0 as its second argument.
      */
     final void onRightClick() {
         Log.v("WalletPoolActivity","OnRightClick");
        CashListActivity.start(getContext(),0);
    }


    /**
     * Hiding both holders gives showViewType a blank state to reveal a single section from.
     */
    private void resetHolders() {
        cashHolder.setVisible(false);
        finishHolder.setVisible(false);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so presenter is already set when the holders receive it. Each
        // attach builds a new component with this fragment as the view.
        DaggerDrawdComponent.builder()
                .appComponent(Application.getAppComponent())
                .drawdModule(new DrawdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("CashFragment", "onResume");
        // The presenter is started on every resume and detached on every pause, so its work is
        // tied to the fragment being in the foreground.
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
    public void showViewType(DrawdViewType type) {
        // Hides both holders, then shows only the one that matches the type. Any other type leaves
        // both hidden.
        resetHolders();
        // getActivity returns null once the fragment is detached, which is why the checks below
        // exist. The cast assumes the host is a DrawdActivity.
        DrawdActivity activity = (DrawdActivity) getActivity();
        switch (type) {
            case CASH_NOW:

                cashHolder.setVisible(true);
                if(activity!=null){
                    activity.setViewType(DrawdViewType.CASH_NOW);

                }
                headView.setTitle("我的收入");

                break;
            case CASH_FINISH:
                finishHolder.setVisible(true);
                if(activity!=null){
                    activity.setViewType(DrawdViewType.CASH_FINISH);
                    headView.setTitle("提现");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showWalletPool(WalletPoolEntity walletPoolEntity) {
        cashHolder.showWalletInfo(walletPoolEntity);
    }

    @Override
    public void resetView() {
        cashHolder.dismissPaymentDialog();
    }

    @Override
    public void showInviteInfo(InviteInfoEntity inviteInfo) {
        // The same draw reward feeds both holders, so each section is already filled whichever
        // type is shown later.
        cashHolder.setAmount(inviteInfo.getDrawReward());
        finishHolder.setReward(inviteInfo.getDrawReward());
    }

    @Override
    public void showFinishAmount(double amount) {
        finishHolder.setAmount(amount);
    }
}
