/*
 * Renders the list of payment options, choosing each row's label and icon by matching substrings
 * in the entity's pay type text.
 */
package com.bravevel.driver.module.order.pay;

import android.content.Context;
import android.widget.TextView;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.PayTypeEntity;

import java.util.ArrayList;

public class OrderPayAdapter extends SuperAdapter<PayTypeEntity>{

    public OrderPayAdapter(Context context) {
        // Starts with an empty list, so no rows show until items are supplied.
        super(context, new ArrayList<PayTypeEntity>(), R.layout.item_pay_type);
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int itemViewType, PayTypeEntity item) {
        // getPayType must not be null here, or contains throws. Balance is tested before WeChat,
        // so text containing both words shows as balance.
        String text = item.getPayType();
        // Any pay type that is neither balance nor WeChat is shown as Alipay
        if (text.contains("余额")){
            ((TextView)holder.getView(R.id.tv_item)).setText(R.string.order_pay_balance);
            holder.setImageResource(R.id.img_item,R.drawable.zhifu_icon_yuer);
        } else if (text.contains("微信")){
            ((TextView)holder.getView(R.id.tv_item)).setText(R.string.order_pay_wechat);
            holder.setImageResource(R.id.img_item,R.drawable.zhifu_icon_weixin);
        } else {
            ((TextView)holder.getView(R.id.tv_item)).setText(R.string.order_pay_alipay);
            holder.setImageResource(R.id.img_item,R.drawable.zhifu_icon_zhifubao);
        }
    }
}
