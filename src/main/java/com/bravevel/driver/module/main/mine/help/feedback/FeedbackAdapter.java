/*
 * Shows feedback items as expandable rows, each with its content and, when there is one, the
 * reply. Tapping a row's header records its position and rebinds every row. onBind then opens the
 * tapped row if it was closed and closes all the others. Open state lives on each FeedbackVO in
 * isOpen.
 */
package com.bravevel.driver.module.main.mine.help.feedback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.module.vo.FeedbackVO;

import java.util.ArrayList;

public class FeedbackAdapter extends SuperAdapter<FeedbackVO> {


    public FeedbackAdapter(Context context) {
        super(context, new ArrayList<FeedbackVO>(), R.layout.item_feedback);
    }

    /**
     * -1 means no row has been chosen, so every row starts collapsed.
     */
    private int selectedPosition = -1;

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, FeedbackVO item) {
        holder.setText(R.id.tv_title, item.content);
        holder.setText(R.id.tv_content, item.content);
        holder.setText(R.id.tv_reply, item.reply);

        TextView tv_statue = (TextView) holder.getView(R.id.tv_statue);
        TextView tv_reply = (TextView) holder.getView(R.id.tv_reply);
        RelativeLayout rl = (RelativeLayout) holder.getView(R.id.rl);
        LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);

        // Both branches set visibility and text because holders are reused; otherwise a row
        // without a reply would keep a previous item's reply.
        if (!TextUtils.isEmpty(item.reply)) {
            tv_statue.setText(getContext().getResources().getString(R.string.raplyed));
            tv_reply.setVisibility(View.VISIBLE);
            tv_reply.setText(getContext().getResources().getString(R.string.reply)+ item.reply);
        } else {
            tv_statue.setText("");
            tv_reply.setVisibility(View.GONE);
            tv_reply.setText("");
        }

        ImageView iv_nav = (ImageView) holder.getView(R.id.iv_nav);

        // Tapping the same row twice toggles it. The first tap on row 3 finds isOpen false and
        // opens it; the second finds it true and closes it.
        if (selectedPosition == position&&!item.isOpen) {//选中项，并且没打开
            ll.setVisibility(View.VISIBLE);
            iv_nav.setRotation(-90);
            item.isOpen=true;
        }else {
            ll.setVisibility(View.GONE);
            iv_nav.setRotation(90);
            item.isOpen=false;
        }


        // The listener keeps the position from bind time, and notifyDataSetChanged rebinds every
        // row so the others collapse.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当选中位置改变时，更新UI
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }


}
