/*
 * Shows the withdrawal rules as an expandable list. On create it binds views, builds its Dagger
 * component with itself as the view, and installs a RulesAdapter. Each resume restarts the
 * presenter, which pushes rules into showRules, and each stop detaches it.
 */
package com.bravevel.driver.module.main.mine.wallet.rules;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.WithdrawRuleEntity;
import com.bravevel.driver.module.main.mine.wallet.rules.dagger.DaggerRulesActivityComponent;
import com.bravevel.driver.module.main.mine.wallet.rules.dagger.RulesActivityModule;

import java.util.List;

import javax.inject.Inject;

public class RulesActivity extends BaseActivity implements RulesContract.View{

    @Inject
    RulesPresenter presenter;

    RulesAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        // Views must be bound before mRecyclerView receives its adapter below.
        ButterKnife.bind(this);
        // Passing this to the module makes the activity the RulesContract.View that the presenter
        // receives.
        DaggerRulesActivityComponent.builder().appComponent(Application.getAppComponent())
                .rulesActivityModule(new RulesActivityModule(this))
                .build()
                .inject(this);
        adapter = new RulesAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen reloads the rules.
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onDetach();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showRules(List<WithdrawRuleEntity> rules) {
        // Hands the whole list to the adapter in one call.
        adapter.setAll(rules);
    }
}
