/*
 * Lets a driver see the current vehicle plate and submit a new one. onCreate binds the views,
 * injects the presenter through a component built with this activity as its view, reads the FROM
 * extra and asks the presenter for the locally stored plate, which comes back through
 * showCurrentCar. Submitting hands the normalised input to the presenter, and once the server
 * confirms, onCarSelected either opens a home screen or toasts and closes. The presenter is
 * detached in onDestroy.
 */
package com.bravevel.driver.module.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.module.car.dagger.DaggerSelectCarComponent;
import com.bravevel.driver.module.car.dagger.SelectCarModule;
import com.bravevel.driver.module.carpool.CarpoolActivity;
import com.bravevel.driver.util.Navigate;
import com.bravevel.view.HeadView;

import javax.inject.Inject;

/**
 * 选择车辆。from 为 1（登录、首次设置密码后进入）时选好车进入首页，否则（设置页）选好后返回
 */
public class SelectCarActivity extends BaseActivity implements SelectCarContract.View {

    @Inject
    SelectCarPresenter presenter;

    HeadView mHeadView;
    TextView mTvCurrentCar;
    EditText mEtCarNumber;
    AppCompatButton mBtnSubmit;

    /**
     * Launch mode from the FROM extra: only 1 leads to a home screen after success; any other
     * value, including the default 0, just closes the screen.
     */
    int from;

    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, int from) {
        Intent intent = new Intent(context, SelectCarActivity.class);
        intent.putExtra("FROM", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);
        mHeadView = (HeadView) findViewById(R.id.head_view);
        mTvCurrentCar = (TextView) findViewById(R.id.tv_current_car);
        mEtCarNumber = (EditText) findViewById(R.id.et_car_number);
        mBtnSubmit = (AppCompatButton) findViewById(R.id.btn_submit);
        // Injection must happen before the click listener and loadCurrentCar below use presenter,
        // or they would hit a null field.
        DaggerSelectCarComponent.builder()
                .setAppComponent(getDaggerComponent())
                .setModule(new SelectCarModule(this))
                .build()
                .inject(this);
        from = getIntent().getIntExtra("FROM", 0);

        mHeadView.getLeftView().setOnClickListener(v -> finish());
        mBtnSubmit.setOnClickListener(v -> {
            if (!isFastClick()) {
                // Input " ab123 " is sent as "AB123"; an empty result is rejected by the presenter
                // with a toast, not here.
                presenter.selectCar(mEtCarNumber.getEditableText().toString().trim().toUpperCase());
            }
        });
        presenter.loadCurrentCar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void showCurrentCar(String plateNum) {
        mTvCurrentCar.setText(getString(R.string.select_car_current, plateNum));
        mEtCarNumber.setText(plateNum);
        // Puts the cursor after the prefilled plate so editing starts at the end; plateNum must
        // not be null because its length is read.
        mEtCarNumber.setSelection(plateNum.length());
    }

    @Override
    public void onCarSelected() {
        if (from == 1) {
            // 拼车司机（类型 "4"）进入拼车首页，其他进入网约车首页
            DriverEntity driver = presenter.getUserInfo();
            if (driver != null && "4".equals(driver.type)) {
                CarpoolActivity.start(this);
            } else {
                Navigate.openMain(this);
            }
        } else {
            toast(R.string.select_car_success);
        }
        // Runs in both branches, so this screen never stays open after a successful selection.
        finish();
    }
}
