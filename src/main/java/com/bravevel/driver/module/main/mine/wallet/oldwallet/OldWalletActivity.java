/*
 * Shows the driver's wallet: the withdrawable amount, the balance, a notice, and links to the
 * bill, withdrawal records and rate rules. onCreate binds the views, builds the component to
 * inject the presenter, and only then calls the presenter. The presenter reports back through the
 * View methods, which fill the texts and enable or hide the withdrawal button. Pulling down to
 * refresh and each resume call into the presenter again.
 */
package com.bravevel.driver.module.main.mine.wallet.oldwallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.CashSettingEntity;
import com.bravevel.driver.module.vo.MyWalletVO;
import com.bravevel.driver.util.Navigate;
import com.bravevel.utils.NumberUtil;

import javax.inject.Inject;

public class OldWalletActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OldWalletContract.View {
        private static final String TAG = "OldWalletActivity";

        @BindView(R.id.swipe_refresh_layout)
        SwipeRefreshLayout swipe_refresh_layout;
        @BindView(R.id.tv_canCashAmount)
        TextView tvCanCashAmount;
        @BindView(R.id.tv_balance)
        TextView tv_balance;
        @BindView(R.id.btn_withdrawal)
        Button btn_withdrawal;
        @BindView(R.id.rl_bill)
        View rl_bill;
        @BindView(R.id.rl_withdrawal_record)
        View rl_withdrawal_record;
        @BindView(R.id.rl_specification)
        View rl_specification;
        @BindView(R.id.tv_notice)
        TextView mTvNotice;
        @BindView(R.id.tv_wallet_tag)
        TextView mTvWalletTag;

        /**
         * Filled by the component in onCreate; any use before the inject call would hit null.
         */
        @Inject
        OldWalletPresenter presenter;


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_old_wallet);
            // Must run before anything below touches the bound views, which are null until
            // binding.
            ButterKnife.bind(this);
            // The module wraps this activity as the View, so the presenter built here talks back
            // to this screen.
            DaggerOldWalletConpnent.builder()
                    .appComponent(Application.getAppComponent())
                    .module(new OldWalletModule(this))
                    .build()
                    .inject(this);
            //初始化组件
            btn_withdrawal.setEnabled(false);
            // The withdrawal button stays disabled, as set just above, until showWalletInfo or
            // showCashSetting enables it. A pull-down gesture calls onRefresh.
            swipe_refresh_layout.setOnRefreshListener(this);
            presenter.updateDependDriver();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
        }

        @Override
        protected void onStop() {
            super.onStop();
        }

        @Override
        protected void onPause() {
            super.onPause();
        }

        @Override
        protected void onResume() {
            super.onResume();
            // Runs on every return to the foreground, including the first one after onCreate, so
            // whatever presenter.onStart loads is repeated each time the screen comes back.
            presenter.onStart();
        }

        @Override
        public boolean isActive() {
            return false;
        }

        @OnClick({R.id.img_head_left, R.id.btn_withdrawal, R.id.rl_bill, R.id.rl_withdrawal_record, R.id.rl_specification})
        public void onClick(View v) {
            // Dispatches clicks for the back arrow, the withdrawal button and the three rows named
            // in the annotation; any other id falls through and does nothing.
            switch (v.getId()) {
                case R.id.img_head_left:
                    finish();
                    break;
                case R.id.btn_withdrawal:
                    //提现
                    Navigate.openWithdrawal(this);
                    break;
                case R.id.rl_bill:
                    //账单
                    Navigate.openBill(this);
                    break;
                case R.id.rl_withdrawal_record:
                    //提现记录
                    Navigate.openWithdrawalRecord(this);
                    break;
                case R.id.rl_specification:
                    //查看费率规则
                    Navigate.openRules(this);
                    break;
            }
        }

        @Override
        public void onRefresh() {
            // Delegates to the presenter; the spinner stays visible until stopRefreshing is
            // called.
            presenter.refresh();
        }

        @Override
        public void showWalletInfo(MyWalletVO vo) {
            Log.v(TAG, "showDriverInfo" + " " + "balance=" + vo.balance + ", canCashAmount=" + vo.getCanCashAmount());
            tvCanCashAmount.setText(NumberUtil.formatDecimal(vo.getCanCashAmount(), true));
            tv_balance.setText(getString(R.string.wallet_balance, vo.getStrBalance()));
            // The button is enabled only for a non-null amount whose double value is not zero:
            // 0.00 leaves it disabled, and 12.50 enables it. The null check comes first, so
            // doubleValue is never called on null.
            btn_withdrawal.setEnabled(vo.getCanCashAmount() != null && vo.getCanCashAmount().doubleValue() != 0);
        }

        @Override
        public void showCashSetting(CashSettingEntity entity) {
            // Overwrites the balance text and the button state set by showWalletInfo, so whichever
            // of the two methods runs last decides them.
            tv_balance.setText(getString(R.string.wallet_balance, entity.getStrBalance()));
            btn_withdrawal.setEnabled(entity.isWithdrawClickable());
            mTvNotice.setText(entity.getRemark());
        }

        @Override
        public void setTranslucentFlag(boolean b) {
            // true switches the label to total income and hides the notice, the withdrawal button
            // and the withdrawal-record row; false restores the withdrawable label and shows them
            // again.
            if (b) {
                // 总收入
                mTvWalletTag.setText("总收入");
                hideViews(mTvNotice, btn_withdrawal, rl_withdrawal_record);
            } else {
                // 可提现
                mTvWalletTag.setText(R.string.wallet_cancashamount);
                showViews(mTvNotice, btn_withdrawal, rl_withdrawal_record);
            }
        }

        @Override
        public void stopRefreshing() {
            // Ends the pull-to-refresh spinner that a swipe started before onRefresh.
            swipe_refresh_layout.setRefreshing(false);
        }


    }
