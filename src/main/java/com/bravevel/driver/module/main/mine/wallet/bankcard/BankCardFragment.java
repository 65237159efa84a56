/*
 * Hosts the three bank card pages in one layout and shows one at a time; each page has its own
 * holder object, which shares this fragment and the presenter. The presenter is injected in
 * onAttach and the holders are built in onCreateView. Every View callback from the presenter is
 * routed to the holder of the page it concerns. Back presses from the header or goBack() return
 * from the verification page to home and close the activity from any other page.
 */
package com.bravevel.driver.module.main.mine.wallet.bankcard;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.BankEntity;
import com.bravevel.view.HeadView;

import java.util.List;

import javax.inject.Inject;

public class BankCardFragment extends BaseFragment implements BankCardContract.View {

    /**
     * Filled in onAttach, which runs before onCreateView, so it is set by the time initHolders()
     * hands it to the holders.
     */
    @Inject
    BankCardPresenter presenter;

    @BindView(R.id.head_view)
    HeadView headView;

    @BindView(R.id.ll_bankcard_home_lay)
    View llBankHome;

    @BindView(R.id.ll_bankcard_vertycode_lay)
    View llBankVertyCode;

    @BindView(R.id.ll_bankcard_comple_lay)
    View llBankComple;

    /**
     * Created in initHolders(); the View callbacks below dereference them, so none may be called
     * before onCreateView.
     */
    private HolderCardHome homeHolder;
    private HolderVertyCode verifyHolder;
    private HolderCardComple completeHolder;


    public static BankCardFragment newInstance() {
        BankCardFragment bankCardFragment = new BankCardFragment();
        Bundle bundle = new Bundle();
        bankCardFragment.setArguments(bundle);
        return bankCardFragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_bankcard, container, false);
        ButterKnife.bind(this, rootView);

        // Must follow ButterKnife.bind so the three page views passed to the holders are already
        // bound.
        initHolders();
        return rootView;
    }

    private void initHolders() {
        homeHolder = new HolderCardHome(llBankHome, this, presenter);
        verifyHolder = new HolderVertyCode(llBankVertyCode, this, presenter);
        completeHolder = new HolderCardComple(llBankComple, this, presenter);


        // The header's left view uses the same back logic as goBack().
        headView.getLeftView().setOnClickListener(this::onBackClick);
    }


    private void onBackClick(android.view.View v) {
        navigateBack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Builds a new component on each attach; the module carries this fragment as the View the
        // presenter is constructed with.
        DaggerBankCardComponent.builder()
                .appComponent(Application.getAppComponent())
                .bankCardModule(new BankCardModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.v("BankCardFragment", "onResume");
        // Runs on every resume, not just the first, so whatever the presenter does in onStart
        // repeats when the user returns to this screen.
        presenter.onStart();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.v("BankCardFragment", "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("BankCardFragment", "onDestroy");
    }

    public void goBack() {
        navigateBack();
    }

    // 验证码页返回首页，其余页面直接关闭
    private void navigateBack() {
        if (presenter.getViewType() == BankCardViewType.BANKCARD_VERTYCODE) {
            presenter.switchViewType(BankCardViewType.BANKCARD_HOME);

        } else {
            getActivity().finish();
        }
    }

    @Override
    public void showViewType(BankCardViewType viewType) {
        // Hiding all three first guarantees that only the requested page stays visible.
        hideAllHolders();
        switch (viewType) {
            case BANKCARD_HOME:
                homeHolder.setViewVisible(true);
                headView.setTitle("添加银行卡");
                break;
            case BANKCARD_VERTYCODE:
                verifyHolder.setVisible(true);
                headView.setTitle("手机验证");
                break;
            case BANKCARD_COMPLETE:
                completeHolder.setVisible(true);
                headView.setTitle("绑卡完成");
                break;
        }
    }

    private void hideAllHolders() {
        homeHolder.setViewVisible(false);
        verifyHolder.setVisible(false);
        completeHolder.setVisible(false);
    }

    /**
     * 显示银行卡列表
     *
     * @param bankEntities
     */
    @Override
    public void showBankList(List<BankEntity> bankEntities) {
        homeHolder.showBankList(bankEntities);
    }


    @Override
    public void showBankInfo(String openAccount, String cardNum) {
        // Ignored unless the home page is current, so bank info produced after moving on does not
        // touch the hidden home page.
        if (presenter.getViewType() == BankCardViewType.BANKCARD_HOME) {
            homeHolder.onOpenAccountSelected(openAccount, cardNum);
        }
    }

    @Override
    public void showBankIndex(int bankpostion) {
        if (presenter.getViewType() == BankCardViewType.BANKCARD_HOME) {
            // The selected bank position is forwarded to the home holder's updateCountdown method,
            // and only while home is current.
            homeHolder.updateCountdown(bankpostion);
        }
    }

    @Override
    public void showVerifyImage(byte[] randomImg, String imgUuid) {
        verifyHolder.showRandomImg(randomImg, imgUuid);
    }

    @Override
    public void setVerifyEnabled(boolean b) {
        // The enabled flag is handed to the verification holder as the result of sending a code.
        verifyHolder.onCodeSendResult(b);
    }

    @Override
    public void showCountdown(int interval) {
        verifyHolder.showCountdown(interval);

    }

    @Override
    public void setVerifyLoading(boolean b) {
        // The loading flag is passed to the verification holder's onBankCardSaved.
        verifyHolder.onBankCardSaved(b);
    }

    @Override
    public void finishWithResult(boolean b) {
        Log.v("", "driverBankCardResult finishParentActivity success=" + b);
        verifyHolder.onBankCardComplete(b);

    }
}
