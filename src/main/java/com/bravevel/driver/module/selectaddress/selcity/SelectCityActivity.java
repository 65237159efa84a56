/*
 * Hosts the city picker fragment in R.id.fragment_container and passes it the address type from
 * the launching intent under the key ADDRESS_TYPE. start() sends no type, so the fragment receives
 * null and its switch loads no cities.
 */
package com.bravevel.driver.module.selectaddress.selcity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.config.AddressType;

public class SelectCityActivity extends BaseActivity {

    SelectCityFragment fragment;

    public static void startWithType(Context context, AddressType type) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        intent.putExtra("ADDRESS_TYPE", type);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // On recreation the restored fragment reaches onAttachFragment during super.onCreate, so
        // the field is already set and a second fragment is not added.
        if (fragment == null) {
            // A missing extra yields null, which newInstance stores unchanged in the fragment
            // arguments.
            AddressType addressType = (AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE");
            String defaultCity = (String) getIntent().getSerializableExtra("DEFAULT_CITY");
            fragment = SelectCityFragment.newInstance(addressType);
            addFragment(R.id.fragment_container, fragment);
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only SelectCityFragment instances are kept; any other attached fragment leaves the field
        // untouched.
        if (fragment instanceof SelectCityFragment){
            this.fragment = (SelectCityFragment) fragment;
        }
    }
}
