/*
 * Shows the user's messages in a pull-to-refresh list and routes a tapped message to the matching
 * screen. onCreate binds views, gets MessagePresenter from a Dagger component, wires the adapter
 * and refresh callbacks, then asks for the first load. The presenter answers through the View
 * methods: showMessages replaces the list, showMoreMessages appends, and the stop methods end the
 * refresh or load-more indicators. The head view's right text clears all messages after a confirm
 * dialog. presenter.onStart runs in every onResume and presenter.onDetach in every onStop.
 */
package com.bravevel.driver.module.main.mine.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.AndaMessageEntity;
import com.bravevel.driver.module.main.mine.message.dagger.DaggerMessageComponent;
import com.bravevel.driver.module.main.mine.message.dagger.MessageModule;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.driver.util.Navigate;
import com.bravevel.view.HeadView;
import com.bravevel.view.refreshview.ExRefreshView;
import com.bravevel.view.refreshview.RefreshViewListener;

import java.util.List;

import javax.inject.Inject;

public class MessageActivity extends BaseActivity implements MessageContract.View {

    @Inject
    MessagePresenter presenter;

    @BindView(R.id.ex_refresh_view)
    ExRefreshView mRefresh;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    MessageAdapter adapter;
    LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must follow setContentView, since the bound views are looked up in the layout just set.
        ButterKnife.bind(this);

        // Fills presenter; this has to happen before the refresh listener or the
        // presenter.refresh() call below can use it.
        DaggerMessageComponent.builder()
                .appComponent(Application.getAppComponent())
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRefresh.setLayoutManager(layoutManager);

        adapter = new MessageAdapter(this);
        // Clicks on R.id.layout_item inside a row come back with that row's item, cast here
        // because the adapter only holds AndaMessageEntity.
        adapter.setOnClickListener(R.id.layout_item, (position, view, item) -> {
            onItemClick(position, view, (AndaMessageEntity) item);
        });
        adapter.setEmptyView(mTvEmpty);

        mRefresh.setAdapter(adapter);
        mHeadView.getRightTextView()
                .setOnClickListener(this::onClearClick);

        mRefresh.setRefreshListener(new RefreshViewListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        mRefresh.setHideLoadMoreText(true);

        presenter.refresh();
    }

    private void onItemClick(int position, View itemView, AndaMessageEntity entity) {
        // Taps are ignored while isLoading() is true.
        if (!isLoading()) {
            dealWithMessageAction(entity);
        }
    }

    private void onClearClick(View v) {
        // Nothing happens while loading or when the list is null or empty, so the dialog is only
        // offered when there is something to clear.
        if (isLoading() || adapter.getData() == null
                || adapter.getData().isEmpty()) return;

        showClearAllDialog();
    }

    public void showClearAllDialog() {
        String text = getResources().getString(R.string.confirm_clean_all);
        // Cancel only dismisses the dialog; confirm goes to onClearConfirmed, which dismisses it
        // and asks the presenter to delete every message.
        new SweetAlertDialog(this, 3)
                .setTitleText(text)
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(MessageActivity::dismissDialog)
                .setConfirmClickListener(this::onClearConfirmed)
                .show();
    }

    private static void dismissDialog(SweetAlertDialog dialog) {
        dialog.dismiss();
    }

    private void onClearConfirmed(SweetAlertDialog dialog) {
        dialog.dismiss();
        isLoading();
        presenter.deleteAll();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onDetach();
    }

    @Override
    public void showMessages(List<AndaMessageEntity> messageList) {
        adapter.setAll(messageList);
    }

    @Override
    public void showMoreMessages(List<AndaMessageEntity> messageList) {
        adapter.addAll(messageList);
    }

    @Override
    public void stopRefresh() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void stopLoadMore() {
        mRefresh.setLoadingMore(false);
    }

    @Override
    public void onClearSuccess() {
        toast(getResources().getString(R.string.delete_success));
        // The cast picks the List overload of setAll for the null argument.
        adapter.setAll((List<AndaMessageEntity>) null);
    }

    @Override
    public void showError(int code, String message) {
        toast(message);
    }

    @Override
    public void dealWithMessageAction(AndaMessageEntity entity) {
        Log.v("'", "dealwithMessageAction entity.getOrderUuid()="+entity.getOrderUuid()
                + ", entity.getLinkUrl()=" + entity.getLinkUrl() + ", entity.getType()="+entity.getType());
        // A non-empty link URL wins and opens a web page, with the content as its second argument;
        // only without one is the type used. A null type, or any type other than 1, 2, 4, 5 and 6,
        // does nothing.
        if (!TextUtils.isEmpty(entity.getLinkUrl())) {
            WebActivity.start(this, entity.getLinkUrl(), entity.getContent());
        } else if (entity.getType() != null) {
            switch (entity.getType()) {
                case 1:
                    MessageDetailActivity.start(this, entity.getTitle(), entity.getContent());
                    break;
                case 2:
                    Navigate.openFeedback(this);
                    break;
                case 4:
                    // An order message with a null or empty order uuid is ignored; otherwise the
                    // presenter loads that order, and openOrder below navigates by the loaded
                    // order's status.
                    if (!TextUtils.isEmpty(entity.getOrderUuid())) {
                        presenter.loadOrder(entity.getOrderUuid());
                    }
                    break;
                case 5:
                    Navigate.openBill(this);
                    break;
                case 6:
                    // Type 6 opens the wallet only when the message carries a non-empty order
                    // uuid, though the uuid itself is not passed on.
                    if (!TextUtils.isEmpty(entity.getOrderUuid())) {
                        Navigate.openWallet(this);
                    }
                    break;
            }
        }
    }

    @Override
    public void openOrder(OrderVO order) {
        Navigate.openOrderByStatus(this, order);
    }
}
