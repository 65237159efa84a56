/*
 * Renders pool order entries in a refreshable list and fills each row with the departure time,
 * addresses, passenger count, distances, fare, avatar and thank-you fee. Callers replace the data
 * with setOrders or extend it with addOrders. Both rebuild displayedOrders and pass it to setAll,
 * while refreshList only redraws the current rows. allOrders is the list object the caller passed,
 * not a copy.
 */
package com.bravevel.driver.module.carpool.search;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.widget.CircleImageView;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.GlideCircleTransform;
import com.bravevel.utils.NumberUtil;
import com.bravevel.view.refreshview.RefreshAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchOrderAdapter extends RefreshAdapter<PoolOrderListEntity> {

    private Context context;
    private SearchOrderPresenter presenter;

    //获取适配器显示的订单信息
    private List<PoolOrderListEntity> displayedOrders = new ArrayList<>();
    /**
     * Holds the very list passed to setOrders, so addOrders appends into that caller-owned list.
     */
    private List<PoolOrderListEntity> allOrders = new ArrayList<>();

    public SearchOrderAdapter(Context context, SearchOrderPresenter presenter) {
        // The base adapter starts with an empty list; rows appear only after setOrders or
        // addOrders.
        super(context, new ArrayList<PoolOrderListEntity>(), R.layout.item_search_order);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int i, int i1, final PoolOrderListEntity poolOrderListEntity) {
        //#出发时间
        superViewHolder.setText(R.id.tv_route_time, DateUtil.formatSmartTime(poolOrderListEntity.getDepartTimeEarly()) + "前出发");
        //#出发地地址
        superViewHolder.setText(R.id.tv_home_origin_address, poolOrderListEntity.getOriginAddress());
        //#目的地地址
        superViewHolder.setText(R.id.tv_home_dest_address, poolOrderListEntity.getDestAddress());
        //# 乘客数量
        superViewHolder.setText(R.id.tv_route_passnum, poolOrderListEntity.getActualPassNum() + "人");
        //#isInvited 为1时显示邀请按钮，否则隐藏
        int isInvited = poolOrderListEntity.getIsInvited() == 1 ? View.VISIBLE : View.GONE;
        // Only an isInvited of exactly 1 shows the invite button. Any other value hides it with
        // GONE, so it takes no space in the row.
        superViewHolder.setVisibility(R.id.tv_route_invite, isInvited);
        //#邀请点击事件
        superViewHolder.getView(R.id.tv_route_invite).setOnClickListener((View.OnClickListener) view -> onInviteClicked(view));

        //#司机到出发地的距离
        superViewHolder.setText(R.id.tv_origin_distance, formatDistance(poolOrderListEntity.getStartDistance()));
        //#司机到目的地的距离
        superViewHolder.setText(R.id.tv_dest_distance, formatDistance(poolOrderListEntity.getEndDistance()));


        //#乘客支付的费用
        superViewHolder.setText(R.id.tv_route_fare, buildFareSpan(NumberUtil.formatDecimal(poolOrderListEntity.getTotalFare(), true)));


        //#乘客的头像
        final CircleImageView circleImageView = (CircleImageView) superViewHolder.getView(R.id.iv_icon_circle);
        // A null or empty avatar skips loading, and the image view keeps whatever drawable it
        // already has.
        if (!TextUtils.isEmpty(poolOrderListEntity.getAvatar())) {
            Glide.with(context)
                    .load(poolOrderListEntity.getAvatar())
                    .error(R.drawable.icon_touxiang_search)
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(context)}) //设置图片为圆形的
                    .into(circleImageView);
        }

        //#乘客的昵称
        superViewHolder.setText(R.id.tv_pass_name, poolOrderListEntity.getNickName());
        //#红包费用
        if (poolOrderListEntity.getThankFee() > 0) {
            superViewHolder.setText(R.id.tv_thank_fare, "红包" + NumberUtil.formatDecimal(poolOrderListEntity.getThankFee(), true) + "元");
        } else {
            superViewHolder.setText(R.id.tv_thank_fare, "");
        }


    }

    private static void onInviteClicked(View view) {
    }

    public void setOrders(List<PoolOrderListEntity> list) {
        // Clearing first keeps repeated calls from stacking entries: calling setOrders twice with
        // 3 items leaves 3 rows, not 6.
        displayedOrders.clear();

        //缓存所有的数据
        allOrders = list;
        displayedOrders.addAll(allOrders);
        setAll(displayedOrders);
    }


    //追加数据并刷新
    public void addOrders(List<PoolOrderListEntity> list) {
        allOrders.addAll(list);
        // Appends, then rebuilds through setOrders: with 10 cached orders and 5 new ones,
        // displayedOrders is refilled with all 15.
        setOrders(allOrders);
    }

    private Spannable buildFareSpan(String fare) {
        // A null or empty fare string is shown as 0.00.
        if (TextUtils.isEmpty(fare)) {
            //如果为fare为空，则设置默认值
            fare = "0.00";
        }
        String content = fare + "元";

        Spannable spannable = new SpannableString(content);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
        // The span covers every character except the last, so the number is drawn at 20dp and the
        // trailing unit keeps the default size. For "12.50元" the span runs from 0 to 5 and covers
        // "12.50".
        spannable.setSpan(sizeSpan, 0, content.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    //距离(单位：m)
    private String formatDistance(double distance) {
        // Zero and negative distances are shown as 0m.
        if (distance <= 0) {
            return "0m";
        }
        if (distance < 1000) {
            // Below 1000 metres the value is truncated, so 999.9 shows as 999m. From 1000 up it
            // switches to kilometres, and 1534 is passed to formatOneDecimal as 1.534.
            return (int) distance + "m";
        }
        return NumberUtil.formatOneDecimal(distance / 1000) + "km";
    }

    public void refreshList() {
        notifyDataSetChanged();
    }
}
