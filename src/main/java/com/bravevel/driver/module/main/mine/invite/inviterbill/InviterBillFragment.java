/*
 * Shows the invitation bill list. onAttach builds the component and injects the presenter;
 * onCreateView then binds views, reads the invite code argument and sets up the refreshing list,
 * whose pull-to-refresh and load-more gestures call the presenter. The presenter reports back
 * through the contract methods, which fill or extend the adapter and stop the indicators. onResume
 * calls presenter.onStart and onPause calls presenter.onDetach, pairing each visible period. Taps
 * on the empty-state button open the invite-code screen with the same code.
 */
package com.bravevel.driver.module.main.mine.invite.inviterbill;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.InviteBillEntity;
import com.bravevel.driver.module.main.mine.invite.invitecode.InviteCodeActivity;
import com.bravevel.view.HeadView;
import com.bravevel.view.refreshview.ExRefreshView;
import com.bravevel.view.refreshview.RefreshViewListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InviterBillFragment extends BaseFragment implements InviterBillContract.View {

    /**
     * Must match the key written by newInstance and read in onCreateView. The activity uses the
     * same string for its intent extra.
     */
    private final static String EXTRA_INVITE_CODE = "INVITE_CODE";

    @Inject
    InviterBillPresenter presenter;

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.ll_bill_empty)
    LinearLayout llBillEmpty;
    @BindView(R.id.recycler_invite_bill)
    ExRefreshView recyclerviewBill;

    private InviteBillAdapter adapter;
    /**
     * Overwritten from the arguments in onCreateView, so it holds null if the argument was stored
     * as null.
     */
    private String inviteCode = "";

    public InviterBillFragment() {
    }

    public static InviterBillFragment newInstance(String inviteCode) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INVITE_CODE, inviteCode);
        InviterBillFragment fragment = new InviterBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_invite_bill, container, false);
        ButterKnife.bind(this, rootView);
        // Requires the fragment to be created through newInstance, which is what sets the
        // arguments bundle read here.
        inviteCode = getArguments().getString(EXTRA_INVITE_CODE);

        initViews();
        initRecyclerView();
        return rootView;
    }

    private void initViews() {

    }

    private void initRecyclerView() {
        adapter = new InviteBillAdapter(getContext());
        adapter.setEmptyView(llBillEmpty);
        recyclerviewBill.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerviewBill.setAdapter(adapter);
        // Refresh and load-more gestures go straight to the presenter. Its answers come back
        // through showBills, showMoreBills, stopRefresh and stopLoadMore.
        recyclerviewBill.setRefreshListener(new RefreshViewListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs in onAttach, before onCreateView and onResume, so presenter is set before
        // the refresh listener or onResume can use it. The module is given this fragment as the
        // contract view.
        super.onAttach(context);
        DaggerInviterBillComponent.builder()
                .setAppComponent(getDaggerComponent())
                .setModule(new InviterBillModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("InviteFragment", "onResume");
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

    /**
     * Appends the yuan suffix and sizes everything before it at 35 dp, leaving the suffix at the
     * view's own size. For "12.5" the text is "12.5元" of length 5, so the span covers indices 0 to
     * 4, the characters "12.5".
     */
    private Spannable buildRewardText(String reward) {
        Spannable result = new SpannableString(reward+"元");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(35, true);
        result.setSpan(span, 0, result.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    @Override
    public void showBills(List<InviteBillEntity> bills) {
        if (bills == null || bills.size() <= 0) {
            List<InviteBillEntity> items = new ArrayList<>();
            InviteBillEntity item0 = new InviteBillEntity();
            item0.setInvitedName("张师傅");
            item0.setStatus(2);

            InviteBillEntity item1 = new InviteBillEntity();
            item1.setInvitedName("张师傅");
            item1.setStatus(0);
            InviteBillEntity item2 = new InviteBillEntity();
            item2.setInvitedName("张师傅");
            item2.setStatus(1);
            item2.setCreateTime(System.currentTimeMillis());
            item2.setInvitedMobile("13800000000");
            item2.setReward(0);
            items.add(item2);
            items.add(item1);
            items.add(item0);
        }
        adapter.setData(bills);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void stopRefresh() {
        recyclerviewBill.setRefreshing(false);

    }
    @Override
    public void stopLoadMore() {
        recyclerviewBill.setLoadingMore(false);
    }

    /**
     * The load-more indicator is stopped first, then a non-empty page is appended through addData.
     * A null or empty page leaves the list unchanged.
     */
    @Override
    public void showMoreBills(List<InviteBillEntity> result) {
        recyclerviewBill.setLoadingMore(false);
        if (result != null && result.size() > 0) {
            adapter.addData(result);
        }
    }
    private void initEmptyView(){

        // Wires both the button and the whole empty layout to open the invite-code screen with the
        // current code.
        View emptyButtonView = llBillEmpty.findViewById(R.id.tv_empty_btn);
        emptyButtonView.setOnClickListener(view -> onEmptyButtonClick(view));


        //empty 点击空白面
        llBillEmpty.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                Log.v("InviterBillActivity", "onClick llBillEmpty INVITE_CODE inviteCode="+inviteCode);
                InviteCodeActivity.start(InviterBillFragment.this.getContext(), inviteCode);
            }

        });

    }
    private void onEmptyButtonClick(android.view.View v){

        Log.v("InviterBillActivity", "onClick tv_empty_btn llBillEmpty INVITE_CODE inviteCode="+inviteCode);
        InviteCodeActivity.start(InviterBillFragment.this.getContext(), inviteCode);
    }
    /**
     * The binding attaches this method to tv_empty_btn through a debouncing listener. isFastClick
     * adds a further check, and when it reports a fast click the tap returns early without
     * starting the screen.
     */
    @OnClick({R.id.tv_empty_btn})
    public void onClick(android.view.View v) {
        Log.v("InviterBillActivity", "onClick");
        if (isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_empty_btn:
                Log.v("InviterBillActivity", "onClick tv_empty_btn INVITE_CODE inviteCode="+inviteCode);
                InviteCodeActivity.start(InviterBillFragment.this.getContext(), inviteCode);
                break;
        }
    }


}
