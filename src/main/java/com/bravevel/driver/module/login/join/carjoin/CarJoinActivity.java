/*
 * Shows the car-owner join introduction and sends both of its join controls into the same driver
 * join flow, JoinActivity.
 */
package com.bravevel.driver.module.login.join.carjoin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.login.join.JoinActivity;

/**
 * 车主加盟介绍页，“立即加入”与“申请加入”都进入司机加入流程（JoinActivity）
 */
public class CarJoinActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CarJoinActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_join);
        // Binding must follow setContentView so that ButterKnife finds the two ids wired to
        // onClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_join_now, R.id.btn_carjoin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_join_now:
            case R.id.btn_carjoin:
                JoinActivity.start(this, "", 0);
                // Finishing right after the next screen starts takes this page off the back stack,
                // so Back from the join flow skips it.
                finish();
                break;
        }
    }
}
