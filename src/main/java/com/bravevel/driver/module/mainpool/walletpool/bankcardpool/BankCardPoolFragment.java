/*
 * Hosts the bank card binding screen as one layout with three panels (home, verify-code and
 * complete), each driven by its own holder, and shows one at a time according to the view type.
 * Dagger injects the presenter in onAttach, before onCreateView builds the holders that receive
 * it, and onResume calls presenter.onStart each time the fragment comes back. Presenter callbacks
 * are forwarded to the holder of the relevant panel. Back navigation steps from verify-code to
 * home and otherwise closes the activity.
 */
package com.bravevel.driver.module.mainpool.walletpool.bankcardpool;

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

public class BankCardPoolFragment extends BaseFragment implements BankCardPoolContract.View {
    @Inject
    BankCardPoolPresenter presenter;
    private HolderCardPoolHome homeHolder;
    private HolderPoolVertyCode vertyCodeHolder;
    private HolderCardPoolComple completeHolder;

    @BindView(R.id.ll_bankcard_pool_home_lay)
    View llBankHome;
    @BindView(R.id.ll_bankcard_pool_comple_lay)
    View llBankComple;
    @BindView(R.id.ll_bankcard_pool_vertycode_lay)
    View llBankVertyCode;

    @BindView(R.id.head_view)
    HeadView headView;

    public BankCardPoolFragment() {
    }

    /**
     * Creates the fragment with an empty argument bundle, so getArguments returns a non-null
     * bundle.
     */
    public static BankCardPoolFragment newInstance() {
        BankCardPoolFragment fragment = new BankCardPoolFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_bankcard_pool, container, false);
        // Views must be bound before initHolders, since each holder receives one of the bound
        // panel views.
        ButterKnife.bind(this,rootView);
        initHolders();
        return rootView;
    }

    private void initHolders(){
        homeHolder= new HolderCardPoolHome(llBankHome,this,presenter);
        vertyCodeHolder = new HolderPoolVertyCode(llBankVertyCode,this,presenter);
        completeHolder = new HolderCardPoolComple(llBankComple,this,presenter);
        // The head view's left button runs the same back logic as goBack, so from verify-code it
        // returns to home instead of closing.
        headView.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
    }

    private void onBackClick(View v){
        navigateBack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here because onAttach runs before onCreateView, so presenter is
        // already set when initHolders passes it to the holders.
        DaggerBankCardPoolComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new BankCardPoolModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("BankCardPoolFragment","onResume");
        // Runs on every resume, not only the first, so the presenter's start logic repeats after
        // the fragment returns from the background.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.v("BankCardPoolFragment","onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("BankCardPoolFragment","onDestroy");
    }

    public void goBack(){
        navigateBack();
    }

    private void navigateBack(){
        // From verify-code, back returns to the home panel; from home or complete it finishes the
        // host activity.
        if(presenter.getViewType()==BankCardPoolViewType.BANKCARD_VERTYCODE){
            presenter.switchViewType(BankCardPoolViewType.BANKCARD_HOME);
        }else{
            getActivity().finish();
        }
    }

    @Override
    public void showView(BankCardPoolViewType type) {
        // Hiding first keeps panels from stacking: switching from home to verify-code, for
        // example, leaves only the verify-code panel visible.
        hideAllHolders();
        switch (type){
            case BANKCARD_HOME:
                homeHolder.setPanelVisible(true);
                headView.setTitle("添加银行卡");
                break;
            case BANKCARD_VERTYCODE:
                vertyCodeHolder.setVisible(true);
                headView.setTitle("手机验证");
                break;
            case BANKCARD_COMPLETE:
                completeHolder.setVisible(true);
                headView.setTitle("绑卡完成");
                break;
        }
    }

    private void hideAllHolders(){
        homeHolder.setPanelVisible(false);
        vertyCodeHolder.setVisible(false);
        completeHolder.setVisible(false);
    }

    @Override
    public void showBankList(List<BankEntity> list) {
        homeHolder.setBankList(list);
    }

    @Override
    public void showCardInfo(String bankName, String cardNo) {
        // Card info is applied only while the home panel is current, so updates that arrive during
        // verify-code or complete are dropped.
        if(presenter.getViewType()==BankCardPoolViewType.BANKCARD_HOME){
            homeHolder.onOpenBankChanged(bankName,cardNo);
        }
    }

    @Override
    public void showCardCount(int cardCnt) {
        if(presenter.getViewType()==BankCardPoolViewType.BANKCARD_HOME){
            // The card count goes to the home holder's updateCountdown, and only while the home
            // panel is current.
            homeHolder.updateCountdown(cardCnt);
        }
    }

    @Override
    public void showCaptcha(byte[] img, String imgType) {
        vertyCodeHolder.showRandomImg(img,imgType);
    }

    @Override
    public void setVerifyEnabled(boolean bEnable) {
        vertyCodeHolder.onSendVerifyResult(bEnable);
    }

    @Override
    public void showCountdown(int sec) {
        vertyCodeHolder.updateCountdown(sec);
    }

    @Override
    public void showLoading(boolean bShow) {
        // Loading state goes to the verify-code holder's submit handler, whichever panel is
        // current.
        vertyCodeHolder.onBankCardSubmit(bShow);
    }

    @Override
    public void onFinishResult(boolean suc) {
        Log.v("","driverBankCardResult finishParentActivity success="+suc);
        vertyCodeHolder.onBankCardComplete(suc);
    }
}
