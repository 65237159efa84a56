/*
 * Binds each BillDetailsEntity in the list to an item_bill row. It turns status and pay type codes
 * into labels, amounts into yuan strings, and missing addresses or codes into an unknown
 * placeholder. One expanded flag on the adapter decides for every row whether the ll_bill_all
 * section shows and whether the more icon is selected. Tapping an icon flips that flag and updates
 * only the tapped row's views. Tapping a row's details area passes its entity to the presenter's
 * loadOrderDetail.
 */
package com.bravevel.driver.module.main.mine.wallet.wagesdetails;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.utils.NumberUtil;

import java.util.ArrayList;

public class BillDetailsAdapter extends SuperAdapter<BillDetailsEntity> {

    private static final String UNKNOWN = "未知";

    private Context context;
    private WagesDetailsPresenter presenter;
    /**
     * Shared by all rows, so a row bound after a toggle takes on the new state even if it was not
     * the one tapped.
     */
    private boolean expanded = false;

    public BillDetailsAdapter(Context context,WagesDetailsPresenter presenter) {
        super(context, new ArrayList<BillDetailsEntity>(), R.layout.item_bill);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int viewType, BillDetailsEntity item) {
        String billCode = item.getBillCode();
        holder.setText(R.id.tv_bill_code,"结算单编码："+(item.getBillCode() == null ? UNKNOWN : item.getBillCode()));
        // Status 1 is drawn in the wages_bill_not color; 0, 2 and any other value use app_red.
        int status = item.getStatus();

        ((TextView)holder.getView(R.id.tv_bill_status))
                .setTextColor(context.getResources().getColor(status == 1 ? R.color.wages_bill_not : R.color.app_red));
        holder.setText(R.id.tv_bill_status,getStatusText(status));

        // A missing bill date is passed to formatDate as 0 rather than null.
        holder.setText(R.id.tv_bill_date, TimeUtils.formatDate(item.getBillDate() == null ? 0 : item.getBillDate()));
        holder.setText(R.id.tv_bill_amount,"结算金额：¥"+NumberUtil.formatDecimal(item.getBillAmount(),true));
        holder.setText(R.id.tv_bill_start,TextUtils.isEmpty(item.getOriginAddress()) ? UNKNOWN : item.getOriginAddress());
        holder.setText(R.id.tv_bill_end,TextUtils.isEmpty(item.getDestAddress()) ? UNKNOWN : item.getDestAddress());

        holder.setText(R.id.tv_bill_tppfree,"¥"+ NumberUtil.formatDecimal(item.getTppFee(),true));
        holder.setText(R.id.tv_bill_order_acount,"¥"+NumberUtil.formatDecimal(item.getOrderAmount(),true));
        holder.setText(R.id.tv_bill_paytype,getPayTypeText(item.getPayType()));
        final ImageView moreIcon = holder.getView(R.id.iv_bill_more);
        moreIcon.setSelected(!expanded);
        final View details = holder.getView(R.id.ll_bill_all);
        details.setVisibility(expanded ? View.VISIBLE : View.GONE);
        LinearLayout moreDetails = holder.getView(R.id.ll_bill_details_more);
        // The entity rides on the view's tag so the shared onDetailsClick method reference can
        // recover which row was tapped.
        moreDetails.setTag(item);
        moreDetails.setOnClickListener(this::onDetailsClick);
        moreIcon.setOnClickListener(view -> toggleExpand(details,moreIcon,view));
    }

    private void onDetailsClick(View view) {
        BillDetailsEntity entity = (BillDetailsEntity) view.getTag();
        presenter.loadOrderDetail(entity);
    }

    /**
     * Flips the shared flag and applies it to the row views captured at bind time; other rows keep
     * their drawn state until they are rebound.
     */
    private void toggleExpand(View details,ImageView moreIcon,View view){
        expanded = !expanded;
        details.setVisibility(expanded ? View.VISIBLE : View.GONE);
        moreIcon.setSelected(!expanded);
    }

    /**
     * Unknown codes fall back to the same label as 0.
     */
    private String getStatusText(int status){
        String text = "未结算";
        switch (status){
            case 0:
                text = "未结算";
                break;
            case 1:
                text = "已结算";
                break;
            case 2:
                text = "结算失败";
                break;
            default:break;
        }
        return text;
    }

    /**
     * null, 5 and any code outside 1 to 4 all yield the balance label.
     */
    private String getPayTypeText(Integer payType){
        String text = "余额";
        if(payType == null)
            return text;
        switch (payType){
            case 1:
                text = "支付宝";
                break;
            case 2:
                text = "微信";
                break;
            case 3:
                text = "信用卡";
                break;
            case 4:
                text = "苹果";
                break;
            case 5:
                 default:text = "余额";
                break;

        }
        return text;
    }
}
