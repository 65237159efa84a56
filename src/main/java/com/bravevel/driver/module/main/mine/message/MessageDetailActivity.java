/*
 * Shows one message's title and full text; start passes both as intent extras and onCreate reads
 * them back.
 */
package com.bravevel.driver.module.main.mine.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

/**
 * 消息详情：标题和全文
 */
public class MessageDetailActivity extends BaseActivity {

    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        // The "TITLE" and "CONTENT" keys must match the ones read in onCreate. A missing extra
        // comes back as null, which the TextView shows as empty text.
        intent.putExtra("TITLE", title);
        intent.putExtra("CONTENT", content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("TITLE"));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("CONTENT"));
    }
}
