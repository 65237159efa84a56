/*
 * Opens a picker for a car brand or, when a brand string is given, for that brand's models. start
 * packs the brand string into the intent and starts the activity for a result with code 123 or
 * 124. onCreate hosts one CarBrandFragment in fragment_container, and that fragment calls
 * setResult and finish itself.
 */
package com.bravevel.driver.module.login.join.carbrand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

/**
 * 车辆品牌选择界面，一级是品牌，二级是车型
 */
public class CarBrandActivity extends BaseActivity {
    /**
     * Intent key for the brand. CarBrandFragment uses the same text as its argument key, and
     * onCreate copies this extra into that argument.
     */
    private static final String EXTRA_BRAND_STR = "JOIN_BRAND_STR";

    /**
     * 跳转Activity
     */
    public static void start(Context context, String brandStr) {
        // context must be an Activity, because it is cast to one to start for a result. A null or
        // empty brandStr means brand selection.
        Intent intent = new Intent(context, CarBrandActivity.class);
        intent.putExtra(EXTRA_BRAND_STR, brandStr);

        // 123：选择品牌，124：选择车型
        int resultCode;
        // Example: start(ctx, null) or start(ctx, "") uses 123, while start(ctx, some brand) uses
        // 124, so the caller's onActivityResult can tell which step returned.
        if (TextUtils.isEmpty(brandStr)) {
            resultCode = 123;
        } else {
            resultCode = 124;
        }
        ((Activity) context).startActivityForResult(intent, resultCode);
        // 不使用转场动画
        ((Activity) context).overridePendingTransition(0, 0);
    }

    CarBrandFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carbrand);

        // Reuses a restored fragment, else builds it from the intent's brand string and places it in fragment_container.
        fragment = (CarBrandFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // After a configuration change the fragment manager has already restored the fragment, so
        // adding another here would stack a second copy over it.
        if (fragment == null) {

            String brandStr = getIntent().getStringExtra(EXTRA_BRAND_STR);
            fragment = CarBrandFragment.newInstance(brandStr);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("CarBrandActivity", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v("CarBrandActivity", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.v("CarBrandActivity", "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("CarBrandActivity", "onDestroy");
    }
}
