/*
 * Shows one notice on its own screen. start packs a NoticeEntity into the launching intent, and
 * onCreate reads it back, putting its title in the header and its content in the body.
 */
package com.bravevel.driver.module.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.NoticeEntity;
import com.bravevel.view.HeadView;

public class NoticeDetailActivity extends BaseActivity {
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    NoticeEntity entity;
    public static void start(Context context,NoticeEntity entity){
        Intent intent=new Intent(context,NoticeDetailActivity.class);
        // The "data" key must match the one read in onCreate; the entity travels as a Serializable
        // extra.
        intent.putExtra("data", entity);
        context.startActivity(intent);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        // If the activity is launched without this extra, entity is null and showNotice throws
        // NullPointerException.
        entity=(NoticeEntity) getIntent().getSerializableExtra("data");
        showNotice(entity);

    }

    public void showNotice(NoticeEntity entity) {
        mHeadView.setTitle(entity.getTitle());
        String strTitle = entity.getContent();
        // Content that is null or empty falls back to the title, so the body is not left blank
        // when a title exists.
        if (TextUtils.isEmpty(strTitle)) {
            strTitle = entity.getTitle();
        }
        mTvContent.setText(strTitle);

    }
}
