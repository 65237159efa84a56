/*
 * Lets the user pick a city from a fixed resource array and returns the choice to the calling
 * activity. startForResult passes the current province and city. The list highlights the entry
 * equal to the passed city. A tap returns RESULT_OK with the unchanged province and the chosen
 * city under the same keys, then closes the activity.
 */
package com.bravevel.driver.module.order.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.bravevel.adapter.SuperAdapter;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;

import java.util.Arrays;

/**
 * 功能:选择城市，以"PROVINCE"、"CITY"返回
 */
public class CitiesActivity extends BaseActivity {

    private String province;
    private String city;

    /**
     * The caller receives the result in onActivityResult with this requestCode; either extra may
     * be null.
     */
    public static void startForResult(Activity activity, String province, String city, int requestCode) {
        Intent intent = new Intent(activity, CitiesActivity.class);
        intent.putExtra("PROVINCE", province);
        intent.putExtra("CITY", city);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cities);
        province = getIntent().getStringExtra("PROVINCE");
        // Null when the caller passed no city, and then no row is highlighted.
        city = getIntent().getStringExtra("CITY");

        SuperAdapter<String> adapter = new SuperAdapter<String>(this,
                Arrays.asList(getResources().getStringArray(R.array.city_array)), R.layout.item_city) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
                holder.setText(R.id.tv_city, item);
                // Set on every bind, to true or false, because a recycled row would otherwise keep
                // an earlier selection.
                holder.getView(R.id.tv_city).setSelected(TextUtils.equals(item, city));
            }
        };
        adapter.setOnItemClickListener((position, view, item) -> onCitySelected(item));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void onCitySelected(String selectedCity) {
        Intent intent = new Intent();
        // 城市列表只有城市名，省份沿用传入的值
        intent.putExtra("PROVINCE", province);
        intent.putExtra("CITY", selectedCity);
        // Leaving without a tap never sets OK, so the caller then sees a canceled result.
        setResult(RESULT_OK, intent);
        finish();
    }
}
