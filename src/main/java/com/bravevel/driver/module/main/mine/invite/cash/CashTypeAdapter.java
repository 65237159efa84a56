/*
 * List adapter for payment type rows; each CashTypeEntity is bound into the item_cash_type layout,
 * with its icon, name and checked state.
 */
package com.bravevel.driver.module.main.mine.invite.cash;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.CashTypeEntity;

import java.util.List;

public class CashTypeAdapter extends SuperAdapter<CashTypeEntity> {

    public interface CashTypeListener {
        void onCashTypeSelected(CashTypeEntity entity);
    }

    private CashTypeListener listener;
    private Context context;

    public CashTypeAdapter(Context context, List<CashTypeEntity> items, CashTypeListener listener) {
        super(context, items, R.layout.item_cash_type);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, int layoutPosition, final CashTypeEntity item) {
        ImageView ivPayIcon = (ImageView) holder.getView(R.id.iv_pay_type_icon);
        // The stored Context turns the entity's drawable resource id into the icon.
        ivPayIcon.setImageDrawable(context.getResources().getDrawable(item.getIconResId()));

        holder.setText(R.id.tv_pay_type_name, item.getName());

        View cbCash = holder.getView(R.id.cb_cash_type_check);
        // Mirrors the entity's selected flag onto the check view; onBind only reads the flag and
        // never changes it.
        cbCash.setSelected(item.isSelected());

        // Only the row at position 0 hides iv_cash_line; other rows leave that view as they found
        // it.
        if (layoutPosition == 0) {
            holder.getView(R.id.iv_cash_line).setVisibility(View.GONE);
        }
    }


}
