/*
 * Shows a list of banks and returns the one the user taps to the caller through setResult.
 * onCreate injects the presenter through its Dagger component, which receives this activity as the
 * view. Each onResume asks the presenter to start; the presenter loads the list and calls back
 * showBankList, and onStop detaches the presenter. The chosen bank's name and id go back in the
 * result Intent under EXTRA_BANK_NAME and EXTRA_BANK_ID.
 */
package com.bravevel.driver.module.main.mine.wallet.selectbank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.BankEntity;
import com.bravevel.driver.module.main.mine.wallet.selectbank.dagger.DaggerSelectBankComponent;
import com.bravevel.driver.module.main.mine.wallet.selectbank.dagger.SelectBankModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 选择开户行：点击一行后把开户行名称和 id 作为结果返回
 */
public class SelectBankActivity extends BaseActivity implements SelectBankContract.View {

    /**
     * Result extra keys; code that reads this screen's result Intent must use these same
     * constants.
     */
    public static final String EXTRA_BANK_NAME = "BANK_NAME";
    public static final String EXTRA_BANK_ID = "BANK_ID";

    @Inject
    SelectBankPresenter presenter;

    private SuperAdapter<BankEntity> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
        // Injection must finish before onResume, because presenter stays null until inject(this)
        // assigns it; the module captures this activity as the contract view.
        DaggerSelectBankComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new SelectBankModule(this))
                .build()
                .inject(this);

        // Starts empty; rows appear only after showBankList replaces the list.
        adapter = new SuperAdapter<BankEntity>(this, new ArrayList<BankEntity>(), R.layout.item_select_bank) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BankEntity item) {
                holder.setText(R.id.tv_bank_name, item.getBankName());
            }
        };
        adapter.setOnItemClickListener((position, view, item) -> {
            Intent data = new Intent();
            data.putExtra(EXTRA_BANK_NAME, item.getBankName());
            // The id is read from the bankId field and the name through a getter; both go back
            // with RESULT_OK, and finish then closes the picker.
            data.putExtra(EXTRA_BANK_ID, item.bankId);
            setResult(RESULT_OK, data);
            finish();
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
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

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void showBankList(List<BankEntity> banks) {
        adapter.setAll(banks);
    }
}
