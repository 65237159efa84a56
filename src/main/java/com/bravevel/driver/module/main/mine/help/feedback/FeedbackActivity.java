/*
 * Shows the user's feedback list with pull-to-refresh and paging, and lets the user submit new
 * feedback text. onCreate binds views, sets up listeners and the list, injects the presenter, then
 * requests page 1. Results arrive through showFeedbacks, onPushSuccess or showError. page and
 * loadMode are shared state: onRefresh and onLoadMore set them before each request, and the
 * callbacks read loadMode to decide whether results replace or extend the list and whether a
 * failed page number is rolled back.
 */
package com.bravevel.driver.module.main.mine.help.feedback;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.main.mine.help.feedback.dagger.DaggerFeedbackComponent;
import com.bravevel.driver.module.main.mine.help.feedback.dagger.FeedbackModule;
import com.bravevel.driver.module.vo.FeedbackVO;
import com.bravevel.driver.widget.XScrollView;

import java.util.List;

import javax.inject.Inject;

/**
 * Description: 反馈列表
 */
public class FeedbackActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TextWatcher, FeedbackContract.View, XScrollView.XScrollViewListener {
    @Inject
    FeedbackPresenter presenter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.scroll_view)
    XScrollView scroll_view;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.tv_account)
    TextView tv_account;

    @BindView(R.id.btn_push)
    Button btn_push;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.tv_tag)
    TextView mTvTag;

    final int refreshMode = 0;
    final int loadMoreMode = 1;
    /**
     * loadMode holds loadMoreMode only for one load-more request; both callbacks return it to
     * refreshMode.
     */
    int loadMode = refreshMode;

    FeedbackAdapter adapter;

    LinearLayoutManager layoutManager;

    /**
     * Holds the 1-based number of the latest requested page. It changes before the result arrives.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);

        // Binding must come before initViews, which uses every bound view.
        ButterKnife.bind(this);

        initViews();

        // Injection must come before loadPage, otherwise presenter is still null. The module hands
        // this activity over as the view.
        DaggerFeedbackComponent.builder().appComponent(Application.getAppComponent()).module(new FeedbackModule(this)).build().inject(this);

        presenter.loadPage(page);
    }

    private void initViews() {
        swipe_refresh_layout.setColorSchemeColors(ContextCompat.getColor(this, R.color.app_red));
        swipe_refresh_layout.setOnRefreshListener(this);

        scroll_view.setXScrollViewListener(this);

        et_content.addTextChangedListener(this);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new FeedbackAdapter(this);
        recycler_view.setAdapter(adapter);

        recycler_view.setNestedScrollingEnabled(false);

        // The button starts disabled so empty text cannot be sent. The watcher below enables it
        // whenever the input length is above zero.
        btn_push.setEnabled(false);

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean enable = s.length() > 0;
                btn_push.setEnabled(enable);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @OnClick({R.id.btn_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_push:
                // isFastClick can drop a tap before anything is sent.
                if (isFastClick()) return;
                presenter.pushFeedback(et_content.getText().toString());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With 57 characters the counter shows "57/100" in the text_6b7886 colour; at 100 or more
        // it turns app_red.
        tv_account.setText(s.length() + "/100");
        if (s.length() >= 100) {
            tv_account.setTextColor(getResources().getColor(R.color.app_red));
        } else {
            tv_account.setTextColor(getResources().getColor(R.color.text_6b7886));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void showFeedbacks(List<FeedbackVO> datas) {
        swipe_refresh_layout.setRefreshing(false);
        scroll_view.hideFooter();
        mTvTag.setVisibility(View.VISIBLE);
        // A refresh replaces the whole list; a load-more appends and then drops back to refresh
        // mode, so later results count as a refresh unless onLoadMore runs again.
        if (loadMode == refreshMode) {
            mTvTag.setVisibility(datas == null || datas.size() == 0 ? View.GONE : View.VISIBLE);
            adapter.setAll(datas);
        } else {
            // 加载更多
            adapter.addAll(datas);
            loadMode = refreshMode;
            // 标记该次加载没有更多了
            if (datas == null || datas.size() == 0) {
                scroll_view.showNoMore();
            }
        }
    }

    @Override
    public void onPushSuccess() {
        toast(getResources().getString(R.string.push_success));
        // Clearing the input fires both text watchers, which resets the counter to 0/100 and
        // disables the button. The list is then rebuilt from page 1.
        et_content.setText("");
        adapter.clear();
        page = 1;
        presenter.loadPage(page);
    }

    @Override
    public void showError(int code, String message) {
        toast(message);
        swipe_refresh_layout.setRefreshing(false);
        scroll_view.hideFooter();
        // A failed load-more rolls the page back. For example, page 2 becomes 3 in onLoadMore, the
        // failure returns it to 2, and the next scroll asks for 3 again.
        if (loadMode == loadMoreMode) {
            page--;
            loadMode = refreshMode;
        }
    }

    @Override
    public void onRefresh() {
        loadMode = refreshMode;
        page = 1;
        presenter.loadPage(page);
    }

    @Override
    public void onLoadMore() {
        // Load-more is driven by scroll_view's listener, not by the RecyclerView.
        loadMode = loadMoreMode;
        page++;
        presenter.loadPage(page);
    }
}
