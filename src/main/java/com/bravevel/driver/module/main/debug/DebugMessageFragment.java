/*
 * A debug screen for the locally stored push messages: the top list shows unread messages and the
 * bottom list pages through all messages, ten at a time. Buttons add a test message, mark one
 * unread message as read, delete everything, reload, or move between pages, and every write ends
 * in refresh(), which reloads the unread list and resets to page 1. All Rx work goes into one
 * CompositeSubscription that is cleared when the view is destroyed.
 */
package com.bravevel.driver.module.main.debug;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.AndaMessageEntity;
import com.bravevel.driver.data.message.MessageRepository;
import com.bravevel.driver.module.main.home.HomeAdapter;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * 调试：本地推送消息的增、读、删与分页查询
 */
public class DebugMessageFragment extends BaseFragment {

    private static final int PAGE_SIZE = 10;

    @Inject
    MessageRepository messageRepository;

    @BindView(R.id.recUnread)
    RecyclerView mRecUnread;
    @BindView(R.id.recAll)
    RecyclerView mRecAll;

    HomeAdapter unreadAdapter;
    HomeAdapter allAdapter;

    private int page = 1;
    /**
     * clear() in onDestroyView unsubscribes pending loads so results stop reaching the adapters of
     * a destroyed view, while the composite stays usable if the view is created again.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static DebugMessageFragment newInstance() {
        return new DebugMessageFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach sets messageRepository before onCreateView calls refresh().
        getDaggerComponent().injectDebugMessageFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_debug_message, container, false);
        ButterKnife.bind(this, rootView);
        unreadAdapter = new HomeAdapter(getContext());
        allAdapter = new HomeAdapter(getContext());
        mRecUnread.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecUnread.setAdapter(unreadAdapter);
        mRecAll.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecAll.setAdapter(allAdapter);
        refresh();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                AndaMessageEntity message = new AndaMessageEntity();
                // The uuid and content embed the current time in milliseconds, so each tap
                // produces a distinguishable test message.
                message.setUuid("debug-" + System.currentTimeMillis());
                message.setType(1);
                message.setTypeStr("系统消息");
                message.setTitle("测试消息");
                message.setContent("测试消息 " + System.currentTimeMillis());
                message.setPushTime(System.currentTimeMillis());
                subscriptions.add(messageRepository.saveMessage(message)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(saved -> refresh(), Throwable::printStackTrace));
                break;
            case R.id.btnRead:
                // 最新的一条未读消息标为已读
                if (!unreadAdapter.getData().isEmpty()) {
                    subscriptions.add(messageRepository.readMessage(unreadAdapter.getData().get(0))
                            .compose(RxUtil.applySchedulers())
                            .subscribe(count -> refresh(), Throwable::printStackTrace));
                }
                break;
            case R.id.btnDelete:
                subscriptions.add(messageRepository.deleteAllMessage()
                        .compose(RxUtil.applySchedulers())
                        .subscribe(count -> refresh(), Throwable::printStackTrace));
                break;
            case R.id.btnRefresh:
                refresh();
                break;
            case R.id.btnInitPage:
                page = 1;
                loadPage();
                break;
            case R.id.btnNextPage:
                // The page advances before loading with no upper bound; a page past the end
                // appends whatever the query returns.
                page++;
                loadPage();
                break;
            default:
                break;
        }
    }

    private void refresh() {
        subscriptions.add(messageRepository.getUnreadMessage()
                .compose(RxUtil.applySchedulers())
                .subscribe(unreadAdapter::setAll, Throwable::printStackTrace));
        // The unread load and the page-1 load run side by side; they fill different adapters, so
        // their order does not matter.
        page = 1;
        loadPage();
    }

    /**
     * 第一页替换列表，之后的页追加在后面
     */
    private void loadPage() {
        // Copies page at request time, so showPage chooses replace or append by the page that was
        // asked for, even if page changes before the result arrives.
        final int loadPage = page;
        subscriptions.add(messageRepository.getAllMessageByPage(PAGE_SIZE, loadPage)
                .compose(RxUtil.applySchedulers())
                .subscribe(list -> showPage(loadPage, list), Throwable::printStackTrace));
    }

    private void showPage(int loadPage, List<AndaMessageEntity> list) {
        // Page 1 replaces the list, so refresh and the init-page button discard previously
        // appended pages.
        if (loadPage == 1) {
            allAdapter.setAll(list);
        } else {
            allAdapter.addAll(list);
        }
    }
}
