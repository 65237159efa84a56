/*
 * Switches between three panels (list, income and cashed), each wrapped by a holder built over its
 * root view with the presenter and this fragment. The presenter is injected in onAttach, and the
 * holders are built in onCreateView once Butter Knife has bound their roots. showViewType keeps
 * exactly one panel visible. Back from the header or from the activity returns from the income or
 * cashed panel to the list, and closes the activity when already on the list.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.CashListEntity;
import com.bravevel.view.HeadView;

import java.util.List;

import javax.inject.Inject;

public class CashListFragment extends BaseFragment implements CashListContract.View {

    /**
     * This is the same key the activity uses, so newInstance stores the flag under the activity's
     * name.
     */
    private static final String EXTRA_IS_PAYMENT = "CASH_POOL_ISPAYMENT";

    private HolderList listHolder;
    private HolderIncome incomeHolder;
    private HolderCashed cashedHolder;

    @Inject
    CashListPresenter presenter;

    @BindView(R.id.head_view)
    HeadView headView;

    @BindView(R.id.rl_cash_list_lay)
    View rlList;
    @BindView(R.id.rl_cash_list_income_lay)
    View rlIncome;
    @BindView(R.id.rl_cash_list_cashed_lay)
    View rlCashed;

    public static CashListFragment newInstance(int isPayment) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_IS_PAYMENT, isPayment);
        CashListFragment fragment = new CashListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cash_list, container, false);
        // Binding must come before the holders are built, or rlList, rlIncome and rlCashed would
        // still be null when passed in.
        ButterKnife.bind(this, rootView);

        listHolder = new HolderList(rlList,presenter,this);
        incomeHolder = new HolderIncome(rlIncome,presenter,this);
        cashedHolder = new HolderCashed(rlCashed,presenter,this);

        setupViews();
        setupHeadView();
        return rootView;
    }

    private void setupViews() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView, so presenter is already set when the
        // holders receive it.
        DaggerCashListComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new CashListModule(this))
                .build()
                .inject(this);
    }

    private void setupHeadView() {
        headView.getLeftView().setOnClickListener(this::onBackClick );
    }

    private void onBackClick(View view) {
        // Only the header's back button is debounced; handleBack, called from the activity, is
        // not.
        if (isFastClick()) {
            return;
        }
        switch (presenter.getViewType()) {
            case CASH_LIST:
                getActivity().finish();
                break;
            case CASH_INCOM:
            case CASH_CASHED:
                presenter.switchViewType(CashListViewType.CASH_LIST);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart runs on every resume, so it may run several times before onDetach runs in
        // onDestroyView.
        presenter.onStart();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDetach();
    }

    @Override
    public void showViewType(CashListViewType type) {
        // Hiding every panel first makes the result independent of the panel shown before; for
        // example, going from income to list hides income and shows only the list.
        hideAllHolders();

        switch (type) {
            case CASH_LIST:
                listHolder.setVisible(true);
                break;
            case CASH_INCOM:
                incomeHolder.setVisible(true);
                break;
            case CASH_CASHED:
                cashedHolder.setVisible(true);
                break;
        }
    }

    @Override
    public void showList(List<CashListEntity> orders, boolean append) {
        listHolder.showList(orders,append);
    }

    @Override
    public void appendList(List<CashListEntity> orders, boolean append) {
        listHolder.appendList(orders,append);
    }

    private void hideAllHolders() {
        listHolder.setVisible(false);
        incomeHolder.setVisible(false);
        cashedHolder.setVisible(false);
    }

    /**
     * Uses the same routing as onBackClick but without the fast-click check, and view types not
     * listed leave the screen unchanged.
     */
    public void handleBack() {
        switch (presenter.getViewType()) {
            case CASH_LIST:
                getActivity().finish();
                break;
            case CASH_CASHED:
            case CASH_INCOM:
                presenter.switchViewType(CashListViewType.CASH_LIST);
                break;
        }
    }
}
