/*
 * Drives the contact-list panel: a vertical RecyclerView fed by LiaisonAdapter, a tip line, and an
 * add button that switches the presenter to the add panel. Each time the panel becomes visible it
 * asks the presenter to load contacts. LiaisonFragment passes the results back through
 * showLiaisonList or appendLiaisonList, and both replace the adapter's contents.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.module.vo.LiaisonVO;
import com.bravevel.utils.SpannableWrap;

import java.util.List;

public class LiaisonHolderList {

    @BindView(R.id.recycle_liaison)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_list_top_110)
    TextView tvTop110;

    private final View rootView;

    private LiaisonPresenter presenter;
    private LiaisonFragment fragment;
    private LiaisonAdapter adapter;

    public LiaisonHolderList(View rootView, LiaisonPresenter presenter, LiaisonFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, this.rootView);

        initRecyclerView();
        initListeners();
    }

    private void initRecyclerView() {
        // The adapter gets both the fragment and the presenter, so rows can reach either.
        adapter = new LiaisonAdapter(fragment, presenter);
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(fragment.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        SpannableWrap.setText("设置后仅在使用").append("110")
                .textColor(fragment.getResources().getColor(R.color.app_red))
                .append("报警的紧急情况下，会主动短信通知紧急联系人").into(tvTop110);
    }

    private void initListeners() {
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Contacts are reloaded on every show. Hiding the panel does nothing more.
        if (visible)
            presenter.loadContacts();
    }

    @OnClick({R.id.tv_add_persion})
    public void onClick(View view) {
        if (fragment.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_add_persion:
                // Only the view type changes here. LiaisonFragment.showViewType then swaps the
                // panels.
                presenter.setViewType(LiaisonViewType.LIAISON_ADD);
                break;
        }
    }

    public void showLiaisonList(List<LiaisonVO> liaisonVOs) {
        // This throws on a null list, but LiaisonFragment.showContacts calls it only with a
        // non-empty one.
        Log.v("LiaisonPresenter", " reqLiaisonList list=" + liaisonVOs.size());
        adapter.clear();
        adapter.addAll(liaisonVOs);
        adapter.notifyDataSetChanged();
    }


    public void appendLiaisonList(List<LiaisonVO> contacts) {
        // Null or empty input is ignored and the current rows stay. Otherwise the rows are cleared
        // and refilled with contacts, not added to.
        if (contacts != null && contacts.size() > 0) {
            adapter.clear();
            adapter.addAll(contacts);
            adapter.notifyDataSetChanged();
        }
    }
}
