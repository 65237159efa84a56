/*
 * Lists withdrawal rules in ScalingTextView rows, with at most one row expanded at a time as
 * tracked by selectedPosition.
 */
package com.bravevel.driver.module.main.mine.wallet.rules;

import android.content.Context;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.WithdrawRuleEntity;
import com.bravevel.driver.widget.ScalingTextView;
import com.bravevel.utils.TypeUtil;

import java.util.ArrayList;

public class RulesAdapter extends SuperAdapter<WithdrawRuleEntity> {

    /**
     * -1 means no row is expanded, since no adapter position is negative.
     */
    private int selectedPosition = -1;




    public RulesAdapter(Context context) {
        super(context, new ArrayList<WithdrawRuleEntity>(), R.layout.item_rules);
    }


    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int position, WithdrawRuleEntity item) {
        ScalingTextView view = (ScalingTextView) holder.getView(R.id.stv);
        view.setTitle(TypeUtil.getValue(item.getTitle()));
        view.setContent(TypeUtil.getValue(item.getContent()));
        // Every bind sets expand or collapse explicitly, because a recycled holder would otherwise
        // keep its previous row's state.
        if (selectedPosition == position){
            view.expand();
        }else {
            view.collapse();
        }

        view.setOnClickListener(new ScalingTextView.OnClickListener() {
            @Override
            public void onClick() {
                // Uses the position captured at bind time. For example, tapping row 2 stores 2 and
                // redraws all rows, so the previously open row collapses; tapping the open row
                // keeps it open.
                selectedPosition = position;
                RulesAdapter.this.notifyDataSetChanged();
            }
        });

    }


}
