/*
 * Shows the driver's profile page and sends taps on its rows to other screens. onAttach builds the
 * injector with this fragment as the view. onCreateView binds the layout, calls
 * presenter.showDependDriver and shows the audit status, and onResume calls presenter.onStart each
 * time the page returns. The presenter pushes data back through showDriverInfo, which fills the
 * labels and keeps the membership expiry that gates the route code row. onClick dispatches by view
 * id after a fast-click guard.
 */
package com.bravevel.driver.module.mainpool.minepool;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.config.AddressType;
import com.bravevel.driver.dialog.TwoSelectDialog;
import com.bravevel.driver.module.main.mine.evaluation.EvaluationActivity;
import com.bravevel.driver.module.selarea.SelAreaActivity;
import com.bravevel.driver.module.vo.EvaluationVO;
import com.bravevel.driver.module.vo.MineVO;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.GlideCircleTransform;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import java.util.Date;

import javax.inject.Inject;

public class MinePoolFragment extends BaseFragment implements MinePoolContract.View {
    @Inject
    MinePoolPresenter presenter;

    @BindView(R.id.iv_main_left)
    ImageView ivMainLeft;
    @BindView(R.id.iv_driver_avatar)
    ImageView iv_driver_avatar;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.tv_licence_plate)
    TextView tv_licence_plate;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_mine_days)
    TextView tvMineDays;
    @BindView(R.id.tv_route_had_modify)
    TextView tvRouteHadModity;
    @BindView(R.id.rl_my_wallet)
    View rl_my_wallet;
    @BindView(R.id.tv_mine_ordercount)
    TextView tvMine_OrderCount;
    @BindView(R.id.rl_passengers_evaluation)
    View rl_passengers_evaluation;
    @BindView(R.id.rl_helper_center)
    View rl_helper_center;
    @BindView(R.id.rl_setting)
    View rl_setting;
    @BindView(R.id.rl_assess_statistical)
    View rl_assess_statistical;
    @BindView(R.id.rl_message_center)
    View rl_message_center;
    @BindView(R.id.tv_route_code_time)
    TextView tvRouteCodeTime ;



    /**
     * Membership expiry in epoch milliseconds, copied from the last MineVO; it stays 0 until
     * showDriverInfo runs, which makes the route code check refuse access.
     */
    private long memExpireDate;

    public static MinePoolFragment newInstance() {
        return new MinePoolFragment();
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine_pool, container, false);
        // Binding has to come before the next two calls, since showRouteAuditStatus writes to a
        // bound TextView.
        ButterKnife.bind(this, rootView);
        presenter.showDependDriver();
        showRouteAuditStatus();
        return rootView;
    }

    private void showRouteAuditStatus() {
        // Status 0 shows the audit label text; any other value, e.g. 1, sets an empty string.
        tvRouteHadModity.setText(presenter.getRouteAuditStatus() == 0 ? "审核中" : "");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs in onAttach, which comes before onCreateView in the fragment lifecycle, so
        // presenter is ready when the layout is built; a new component and module are made on
        // every attach.
        DaggerMinePoolComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new MinePoolModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, not just the first, so returning from another screen calls
        // onStart again.
        presenter.onStart();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.setLoading(false);
        Log.v("", "getDriverInfo onDestroy");
        presenter.onDetach();
    }


    @Override
    public void showDriverInfo(MineVO mineVO) {
        // Marks loading as true before filling the views; onDestroy sets it back to false.
        presenter.setLoading(true);
        // Applies GlideCircleTransform to the avatar and falls back to the default drawable if the
        // load fails.
        Glide.with(this).load(mineVO.driverAvatar)
                .error(R.drawable.icon_shijitouxiang)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(getContext())})
                .into(iv_driver_avatar);
        tv_driver_name.setText(mineVO.getName());
        // A null or empty plate hides the label and also clears its background and text, so no
        // plate from an earlier call stays behind.
        if (!TextUtils.isEmpty(mineVO.licencePlate)) {
            tv_licence_plate.setVisibility(View.VISIBLE);
            tv_licence_plate.setText(mineVO.licencePlate);
        } else {
            tv_licence_plate.setVisibility(View.GONE);
            tv_licence_plate.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            tv_licence_plate.setText("");
        }
        tv_car_type.setText(mineVO.getBrandAndColor());
        tvMineDays.setText(mineVO.days + "天");
        tvMine_OrderCount.setText(mineVO.orderCount + "次");
        // An expiry of 0 shows the prefix with no date; any other value is formatted as
        // yyyy-MM-dd.
        tvRouteCodeTime.setText("有效期至" + (mineVO.memExpireDate == 0 ? "" : DateUtil.formatDateSafe(new Date(mineVO.memExpireDate), "yyyy-MM-dd")));
        // Kept for the route code gate in onClick, which reads it later without asking the
        // presenter again.
        memExpireDate = mineVO.memExpireDate;

        Log.v("'", "showDriverInfo getDriverInfo days=" + mineVO.days + ", memExpireDate=" + mineVO.memExpireDate);
    }

    @Override
    public void showEvaluation(EvaluationVO vo) {
        EvaluationActivity.start(getContext(), vo);
    }

    @Override
    public void showDriverDepend(boolean isDepend) {
        Log.v("MineFragment", "showDriverDepend isDepend=" + isDepend);
    }

    @OnClick({
            R.id.rl_my_wallet, R.id.rl_passengers_evaluation, R.id.rl_assess_statistical, R.id.rl_message_center,
            R.id.rl_helper_center, R.id.rl_setting, R.id.iv_main_left, R.id.rl_my_carpool, R.id.rl_my_income,
            R.id.ll_route_code, R.id.rl_route_pool_sel, R.id.rl_route_bill, R.id.ll_route_modify, R.id.rl_couple_back,
            R.id.ll_my_invite, R.id.rl_task_center, R.id.rl_contact_center
    })
    public void onClick(View v) {
        // Drops the tap when isFastClick reports true, before any branch runs.
        if (isFastClick()) {
            return;
        }
        // Ids in the @OnClick list without a case here, such as rl_my_carpool or rl_task_center,
        // reach default and do nothing.
        switch (v.getId()) {
            case R.id.rl_my_wallet:
                Navigate.openWalletPool(getContext());
                break;
            case R.id.rl_passengers_evaluation:
                // Only asks the presenter to load mine info; nothing opens from this branch
                // directly.
                presenter.loadMineInfo();
                break;
            case R.id.rl_helper_center:
                Navigate.openHelpCenter(getContext(),4);

                break;
            case R.id.rl_setting:
                Navigate.openSetting(getContext(),4);
                break;
            case R.id.iv_main_left:
                getActivity().finish();
                break;
            case R.id.rl_my_income:
                Navigate.openDrawd(getContext());
                break;
            case R.id.ll_route_code:
                // the route code stays usable for one day after the membership expires
                if (System.currentTimeMillis() - 86400000 > memExpireDate) {
                    showNoPermissionDialog();
                } else {
                    Navigate.openRouteCode(getContext());
                }
                break;
            case R.id.rl_route_pool_sel:
                Navigate.openListPool(getContext(), 0);
                break;
            case R.id.rl_route_bill:
                Navigate.openListPool(getContext(), 1);
                break;
            case R.id.ll_route_modify:
                // Same status test as showRouteAuditStatus: 0 blocks the change with a toast, and
                // anything else opens area selection for the pool route.
                if (presenter.getRouteAuditStatus() == 0) {
                    toast("修改线路正在审核中");
                } else {
                    SelAreaActivity.start(getContext(), AddressType.POOL_ROUTE);
                }
                break;
            case R.id.rl_couple_back:
                Navigate.openCoupleBack(getContext());
                break;
            default:
                break;
        }
    }


    /**
     * 显示无权限操作
     */
    private void showNoPermissionDialog() {
        // The service phone is appended to the dialog message, so the number is visible before
        // choosing to call.
        String serverPhone = SysConfigUtils.getInstance().getServerPhone();
        new TwoSelectDialog(getContext(), "", "暂无使用权限，请联系客服开通" + serverPhone, "取消", "联系客服")
                .setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                        dismissDialog(sweetAlertDialog);
                    }
                })
                .setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                        // Confirm dismisses the dialog first and then starts the call through
                        // SysConfigUtils.
                        onContactServiceClick(sweetAlertDialog);
                    }
                })
                .show();
    }

    private static void dismissDialog(
            ExSweetAlertDialog sweetAlertDialog
    ) {
        sweetAlertDialog.dismiss();
    }

    private void onContactServiceClick(ExSweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        SysConfigUtils.getInstance().callServer(getContext());
    }

}
