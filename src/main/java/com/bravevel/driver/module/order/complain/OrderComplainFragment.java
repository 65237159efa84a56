/*
 * Shows the complaint form for one order: a single-choice list of reasons and a remark field, or,
 * once a complaint exists, a read-only result panel. The presenter is injected in onAttach, gets
 * the order uuid from the fragment arguments in onCreateView, is started in onResume and detached
 * in onPause, and calls back into the show methods below. The tapped list position is kept in
 * selected and is mapped back to a tag name only when submit is pressed.
 */
package com.bravevel.driver.module.order.complain;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.ComplainResultEntity;
import com.bravevel.driver.module.order.complain.dagger.DaggerOrderComplainComponent;
import com.bravevel.driver.module.order.complain.dagger.OrderComplainModule;
import com.bravevel.driver.module.vo.ComplainVO;
import com.bravevel.utils.TypeUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 功能:投诉乘客（选择投诉原因，填写说明）
 */
public class OrderComplainFragment extends BaseFragment implements OrderComplainContract.View {

    @Inject
    OrderComplainPresenter presenter;

    private SuperAdapter<ComplainVO> adapter;
    private EditText mEtRemark;
    private View mLayoutComplain;
    private View mLayoutResult;
    private TextView mTvResult;
    /**
     * Index into the adapter's data of the chosen reason. -1 means nothing is chosen, and it goes
     * back to -1 whenever a new tag list arrives.
     */
    private int selected = -1;

    public static OrderComplainFragment newInstance(String orderUuid) {
        OrderComplainFragment fragment = new OrderComplainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_UUID", orderUuid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, so presenter is non-null when the views and
        // listeners below use it.
        DaggerOrderComplainComponent.builder().appComponent(getDaggerComponent()).module(new OrderComplainModule(this)).build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_complain, container, false);
        mEtRemark = (EditText) rootView.findViewById(R.id.et_remark);
        mLayoutComplain = rootView.findViewById(R.id.layout_complain);
        mLayoutResult = rootView.findViewById(R.id.layout_result);
        mTvResult = (TextView) rootView.findViewById(R.id.tv_result);

        adapter = new SuperAdapter<ComplainVO>(getContext(), new ArrayList<>(), R.layout.item_cancel_reason) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ComplainVO item) {
                holder.setText(R.id.tv_reason, TypeUtil.getValue(item.tagName));
                // The row highlight follows selected, so every rebind shows the current choice.
                holder.getView(R.id.tv_reason).setSelected(layoutPosition == selected);
            }
        };
        adapter.setOnItemClickListener((position, view, item) -> {
            selected = position;
            // The whole list is rebound so the previously selected row loses its highlight as
            // well.
            adapter.notifyDataSetChanged();
        });
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        rootView.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            // An unset or out-of-range selection gives a null tag, and the presenter answers that
            // with a prompt instead of a request. For example, selected -1 gives null.
            String tag = selected >= 0 && selected < adapter.getData().size() ? adapter.getData().get(selected).tagName : null;
            presenter.complain(tag, mEtRemark.getText().toString().trim());
        });

        // Set before onResume, because the presenter's onStart sends requests that need the uuid
        // at once.
        presenter.setOrderUuid(getArguments().getString("ORDER_UUID"));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads both the complaint status and the reason list.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with presenter.onStart in onResume, so each visible period starts a new round of
        // requests.
        presenter.onDetach();
    }

    @Override
    public void showComplainTags(List<ComplainVO> tags) {
        // The new list may differ in order or length, so the old index is dropped instead of being
        // left pointing at a different reason.
        selected = -1;
        adapter.setAll(tags);
    }

    @Override
    public void showComplainResult(ComplainResultEntity result) {
        // Nothing in this fragment switches the form back into view afterwards.
        mLayoutComplain.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.VISIBLE);
        StringBuilder text = new StringBuilder("投诉原因：").append(TypeUtil.getValue(result.contents));
        if (!TextUtils.isEmpty(result.remark)) {
            text.append("\n").append(result.remark);
        }
        // An empty result text is shown as still being processed. For example, contents "A", an
        // empty remark and a null result give two lines: the reason A, and the processing-pending
        // label.
        text.append("\n处理结果：").append(TextUtils.isEmpty(result.result) ? "处理中" : result.result);
        mTvResult.setText(text);
    }

    @Override
    public void onComplainSuccess() {
        toast("投诉已提交");
        // On success the host activity is closed, which ends the flow.
        getActivity().finish();
    }
}
