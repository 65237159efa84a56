/*
 * Shows the locally stored notice list and opens the notice the user picks. onCreate inflates the
 * layout, binds the views and builds the list component with this activity as the view. That must
 * happen before the presenter is touched, because the presenter field is only filled by inject.
 * onCreate then wires the adapter and asks the presenter to load, which calls showNotices back
 * into the adapter. Presenter start and detach are tied to onResume and onStop.
 */
package com.bravevel.driver.module.notice.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.adapter.OnClickListener;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.NoticeEntity;
import com.bravevel.driver.module.notice.NoticeDetailActivity;
import com.bravevel.driver.module.notice.list.dagger.DaggerNoticeListComponent;
import com.bravevel.driver.module.notice.list.dagger.NoticeListModule;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.view.HeadView;

import java.util.List;

import javax.inject.Inject;

public class NoticeListActivity extends BaseActivity implements NoticeListContract.View {

    @Inject
    NoticeListPresenter presenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.rec_list)
    RecyclerView mRecList;

    public static void start(Context context) {
        Intent intent = new Intent(context, NoticeListActivity.class);
        context.startActivity(intent);
    }

    NoticeListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);//替换布局
        // Binding must come after setContentView, because the views it looks up live in that
        // layout and mRecList is used further down.
        ButterKnife.bind(this);       //绑定ButterKnife

        DaggerNoticeListComponent.builder()
                .appComponent(Application.getAppComponent())
                .noticeListModule(new NoticeListModule(this))
                .build()
                .inject(this);

        adapter = new NoticeListAdapter(this);
        // The listener is attached to each row's lay_item view, and the third callback argument is
        // cast to NoticeEntity before it is handled.
        adapter.setOnClickListener(R.id.lay_item, new OnClickListener() {
            @Override
            public void onClick(int position, View view, Object o) {
                onItemClick(position, view, (NoticeEntity) o);
            }
        });

        mRecList.setAdapter(adapter);

        // Loading comes last because the list presenter calls showNotices synchronously, and that
        // method uses adapter, which is null before the line above it runs.
        presenter.loadNotices();
    }

    private void onItemClick(int position, View view, NoticeEntity item) {
        // getType can return null, and == 2 would unbox it, so the null check must come first.
        // Type 2 opens the href in a web page titled with the notice title; any other or missing
        // type opens the detail screen with the whole notice.
        if (item.getType() != null && item.getType() == 2) {
            WebActivity.start(this, item.getHref(), item.getTitle());
        } else {
            NoticeDetailActivity.start(this, item);
        }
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

    //<editor-fold desc="MVP Action">
    @Override
    public void showNotices(List<NoticeEntity> list) {
        adapter.setAll(list);
    }

    @Override
    public boolean isActive() {
        return false;
    }
    //</editor-fold>
}
