/*
 * Binds LiaisonVO items into item_liaison rows that show the contact's mobile number and name. The
 * list starts empty. Tapping a row's modify view marks that contact as selected in the presenter
 * and switches the presenter to the modify screen.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import android.view.View;

import com.bravevel.adapter.OnClickListener;
import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.module.vo.LiaisonVO;

import java.util.ArrayList;

public class LiaisonAdapter extends SuperAdapter<LiaisonVO> {
    private LiaisonFragment fragment;
    private LiaisonPresenter presenter;

    public LiaisonAdapter(LiaisonFragment fragment, LiaisonPresenter presenter) {
        super(fragment.getContext(), new ArrayList<LiaisonVO>(), R.layout.item_liaison);
        this.fragment = fragment;
        this.presenter = presenter;
        // Registered once here: the adapter re-binds rows after a listener is set, so it cannot be
        // set from onBind.
        setOnClickListener(R.id.tv_item_modity, new OnClickListener<LiaisonVO>() {
            @Override
            public void onClick(int position, View view, LiaisonVO item) {
                // The contact is selected before the view type changes to LIAISON_MODIFY.
                presenter.selectContact(item);
                presenter.setViewType(LiaisonViewType.LIAISON_MODIFY);
            }
        });
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int viewType, LiaisonVO item) {
        // A null mobile or name is shown as empty text rather than passed to setText.
        holder.setText(R.id.tv_item_mobile, item.getContactMobile() == null ? "" : item.getContactMobile());
        holder.setText(R.id.tv_item_name, item.getContactName()==null?"":item.getContactName());
    }
}
