/*
 * Renders the driver's personal page and routes its taps. Dagger injects the presenter in
 * onAttach, and onCreateView binds views with ButterKnife, asks the presenter about the dependence
 * flag and styles the account-switch row from the stored busiType. The show methods put presenter
 * results on screen, and showDriverInfo and onDestroy toggle the presenter's visible flag. Every
 * tap goes through one onClick, which drops fast repeats and then either starts a screen directly
 * or defers to the presenter. Switching account is refused while the stored isOnDuty flag is true;
 * after a switch the fragment records it in Hawk and restarts at the login screen.
 */
package com.bravevel.driver.module.main.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.dialog.TwoSelectDialog;
import com.bravevel.driver.module.carpool.CarpoolActivity;
import com.bravevel.driver.module.login.LoginActivity;
import com.bravevel.driver.module.main.mine.dagger.DaggerMineComponent;
import com.bravevel.driver.module.main.mine.dagger.MineModule;
import com.bravevel.driver.module.main.mine.evaluation.EvaluationActivity;
import com.bravevel.driver.module.main.mine.invite.InviteActivity;
import com.bravevel.driver.module.task.TaskListActivity;
import com.bravevel.driver.module.vo.EvaluationVO;
import com.bravevel.driver.module.vo.MineVO;
import com.bravevel.driver.util.Navigate;
import com.bravevel.utils.GlideCircleTransform;
import com.bravevel.utils.ToastUtil;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import javax.inject.Inject;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements MineContract.View {

    /**
     * Filled by the Dagger component in onAttach, which runs before onCreateView first uses it.
     */
    @Inject
    MinePresenter presenter;

    @BindView(R.id.iv_driver_avatar)
    ImageView iv_driver_avatar;

    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;

    @BindView(R.id.tv_licence_plate)
    TextView tv_licence_plate;

    @BindView(R.id.tv_car_type)
    TextView tv_car_type;

    @BindView(R.id.rl_my_wallet)
    View rl_my_wallet;

    @BindView(R.id.rl_passengers_evaluation)
    View rl_passengers_evaluation;

    @BindView(R.id.rl_assess_statistical)
    View rl_assess_statistical;

    @BindView(R.id.rl_message_center)
    View rl_message_center;
    @BindView(R.id.rl_helper_center)
    View rl_helper_center;

    @BindView(R.id.rl_setting)
    View rl_setting;

    @BindView(R.id.rl_switch_taxi_account)
    View rl_switch_taxi_account;
    @BindView(R.id.rl_switch_taxi_account_str)
    TextView rl_switch_taxi_account_str;

    /**
     * True only when the stored busiType is 5; showAccountSwitched uses it to pick the toast text.
     */
    private boolean isTaxiAccount = false;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the inherited field; inflating without attaching leaves adding the view to
        // the fragment machinery.
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this,rootView);
        // Called after ButterKnife.bind, so the bound views already exist when a result is
        // rendered.
        presenter.loadDependDriver();

        updateTaxiAccountView();

        return rootView;
    }

    private void updateTaxiAccountView(){

        // busiType defaults to 1 when nothing is stored, so a stored 5 gives true, while a stored
        // 1 or no value gives false.
        isTaxiAccount = Hawk.get("busiType", 1)==5;

        // Only the taxi case restyles the row; otherwise the layout's own background and text
        // stay.
        if(isTaxiAccount){
            rl_switch_taxi_account.setBackgroundResource(R.drawable.dra_mine_switch_taxt_account_bg2);
            rl_switch_taxi_account_str.setTextColor(getResources().getColor(R.color.common_white));
            rl_switch_taxi_account_str.setText("切换快车账号");
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds this fragment's graph from the parent component plus a MineModule wrapping this
        // view, then fills presenter.
        DaggerMineComponent.builder()
                .component(getDaggerComponent())
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first.
        presenter.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the visible flag that showDriverInfo sets before the presenter is detached.
        presenter.setDriverInfoVisible(false);
        Log.v("","getDriverInfo onDestroy");
        presenter.onDetach();
    }

    @Override
    public void showDriverInfo(MineVO vo){
        // Marks the info as on screen; onDestroy sets it back to false.
        presenter.setDriverInfoVisible(true);

        // On a failed load Glide shows the bundled avatar icon, and every image is cropped to a
        // circle.
        Glide.with(this)
                .load(vo.driverAvatar)
                .error(R.drawable.icon_shijitouxiang)
                .transform(new GlideCircleTransform(getContext()))
                .into(iv_driver_avatar);

        // 基本信息
        tv_driver_name.setText(vo.getName());
        // A null or empty plate hides the field and blanks its text and background, so no plate
        // from an earlier call stays.
        if(!TextUtils.isEmpty(vo.licencePlate)){
            tv_licence_plate.setVisibility(View.VISIBLE);
            tv_licence_plate.setText(vo.licencePlate);
        }else {
            tv_licence_plate.setVisibility(View.GONE);
            tv_licence_plate.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            tv_licence_plate.setText("");
        }

        tv_car_type.setText(vo.getBrandAndColor());

        Log.v("'","showDriverInfo getDriverInfo name="+ JSON.toJSONString(vo));
    }

    @Override
    public void showEvaluation(EvaluationVO vo) {
        EvaluationActivity.start(getContext(),vo);
    }

    @Override
    public void showDriverDepend(boolean isDepend) {
        Log.v("MineFragment","showDriverDepend isDepend="+isDepend);
        // A dependent driver loses the wallet entry: true maps to GONE, false to VISIBLE.
        int visible = isDepend?View.GONE:View.VISIBLE;
        rl_my_wallet.setVisibility(visible);
    }

    @OnClick({
            R.id.rl_assess_statistical,
            R.id.rl_passengers_evaluation,
            R.id.rl_my_wallet,
            R.id.ll_my_invite,
            R.id.rl_message_center,
            R.id.rl_helper_center,
            R.id.rl_contact_center,
            R.id.rl_setting,
            R.id.rl_switch_taxi_account,
            R.id.rl_task_center,
            R.id.rl_my_carpool
    })
    public void onClick(View view) {
        // Taps that isFastClick rejects are dropped, in addition to ButterKnife's own debouncing.
        if(isFastClick()){
            return;
        }
        // Evaluation and contact center go through the presenter, and the rest start their screens
        // here; help center and setting both pass 1.
        switch (view.getId()){
            case R.id.rl_my_carpool:{
                CarpoolActivity.start(getContext());
                break;
            }
            case R.id.rl_switch_taxi_account:
                onSwitchAccountClick();
                break;
            case R.id.rl_my_wallet:
                Navigate.openWallet(getContext());
                break;
            case R.id.ll_my_invite:
                InviteActivity.start(getContext());
                break;
            case R.id.rl_assess_statistical:
                Navigate.openAssessmentStatistical(getContext());
                break;
            case R.id.rl_passengers_evaluation:
                presenter.openPassengersEvaluation();
                break;
            case R.id.rl_task_center:
                TaskListActivity.start(getContext());
                break;
            case R.id.rl_message_center:
                Navigate.openMessage(getContext());
                break;
            case R.id.rl_contact_center:
                presenter.openContactCenter();
                break;
            case R.id.rl_helper_center:
                Navigate.openHelpCenter(getContext(),1);
                break;
            case R.id.rl_setting:
                Navigate.openSetting(getContext(),1);
                break;
        }
    }

    @Override
    public void showAccountSwitched() {
        // isTaxiAccount still holds the old type, so a taxi account reads as switched to the
        // fast-car account, and the reverse.
        ToastUtil.getInstance().show(isTaxiAccount?"已经切换到快车账号，请重新登录":"已经切换到出租车账号，请重新登录");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // The flag is stored before the login screen starts.
        Hawk.put("isChangeAccountType", true);
        startActivity(intent);
        // Finishing the host activity takes the old account's main screen off the back stack.
        getActivity().finish();
    }

    /**
     * 切换账号的逻辑 <br>
     * 点击切换时，判断是否已收车，未收车则提示先收车，已收车则切换账号
     * <br/>
     */
    private void onSwitchAccountClick(){
        // isOnDuty defaults to false, so with nothing stored the switch goes straight to
        // presenter.changeType.
        if(Hawk.get("isOnDuty", false)){
            showOffDutyDialog();
        }else {
            presenter.changeType();
        }
    }


    private void showOffDutyDialog() {
        // Both buttons only dismiss the dialog; back and outside touches cannot close it, so the
        // user has to tap one.
        TwoSelectDialog twoSelectDialog = new TwoSelectDialog(getContext(), "",
                "请先收车再切换账号", "取消  ", "确定");
        twoSelectDialog.setCancelClickListener(MineFragment::dismissSweetDialog)
                .setConfirmClickListener(MineFragment::dismissDialog)
                .cancelable(false).setOutsideCancelable(false).show();
        ((TextView) twoSelectDialog.findView(R.id.dialog_title)).setPadding(0, 20, 0, 20);
        ((TextView) twoSelectDialog.findView(R.id.dialog_title)).setLineSpacing(0, 1.2f);
        twoSelectDialog.getContentView().setPadding(0, 20, 0, 20);
        twoSelectDialog.getContentView().setLineSpacing(0, 1.5f);
    }


    /**
     * Used by the confirm button, which closes the dialog without switching the account.
     */
    private static void dismissDialog(ExSweetAlertDialog exSweetAlertDialog) {
        exSweetAlertDialog.dismiss();
    }

    private static void dismissSweetDialog(ExSweetAlertDialog exSweetAlertDialog) {

        exSweetAlertDialog.dismiss();
    }


}
