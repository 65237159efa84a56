/*
 * Hosts the area picker fragment. The static start helpers put the address type, and optionally a
 * default city and adcode, into an Intent with FLAG_ACTIVITY_CLEAR_TOP. onCreate reads those
 * extras back to build one SelAreaFragment in R.id.fragment_container. onAttachFragment keeps the
 * fragment reference current whenever the framework attaches one, and the other lifecycle and
 * permission overrides only log or defer to the superclass.
 */
package com.bravevel.driver.module.selarea;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.config.AddressType;

public class SelAreaActivity extends BaseActivity {

    /**
     * These extra keys are shared with SelAreaFragment, which stores the same keys in its
     * arguments Bundle.
     */
    public static final String ADDRESS_TYPE = "ADDRESS_TYPE";
    public static final String DEFAULT_CITY = "DEFAULT_CITY";
    /**
     * Neither start helper sets FROM_TYPE or VOICE_ADDRESS, so when launched through them those
     * reads give null.
     */
    public static final String FROM_TYPE = "FROM_TYPE";
    public static final String ADCODE = "ADCODE";
    public static final String VOICE_ADDRESS = "VOICE_ADDRESS";

    private SelAreaFragment fragment;
    public AddressType fromType;
    private String voiceAddress;



    public static void start(Context context, AddressType addressType) {
        Intent intent = new Intent(context, SelAreaActivity.class);
        // With CLEAR_TOP, if this activity already runs in the task, the activities above it are
        // closed instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ADDRESS_TYPE, addressType);
        context.startActivity(intent);
    }

    public static void startWithCity(Context context, AddressType addressType, String defaultCity, String adcode) {
        Intent intent = new Intent(context, SelAreaActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ADDRESS_TYPE, addressType);
        intent.putExtra(DEFAULT_CITY, defaultCity);
        intent.putExtra(ADCODE, adcode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_area);

        // This is null when the launching Intent lacks FROM_TYPE.
        fromType = (AddressType) getIntent().getSerializableExtra(FROM_TYPE);

        // Only onAttachFragment sets this field before this point. When it is already set, no new
        // fragment is added.
        if (this.fragment == null) {
            AddressType mAddressType = (AddressType) getIntent().getSerializableExtra(ADDRESS_TYPE);
            // String is Serializable, so these casts work. A missing key gives null, which is
            // passed to the fragment unchanged.
            voiceAddress = (String) getIntent().getSerializableExtra(VOICE_ADDRESS);
            String defaultCity = (String) getIntent().getSerializableExtra(DEFAULT_CITY);
            String mAdcode = (String) getIntent().getSerializableExtra(ADCODE);
            Log.v("", "verifyAudioPermissions select onCreate mVoiceAddress = " + voiceAddress + ", type=" + mAddressType);
            fragment = SelAreaFragment.newInstance(mAddressType, defaultCity, mAdcode, voiceAddress);
            addFragment(R.id.fragment_container, fragment);
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only SelAreaFragment instances are kept, and other attached fragments are ignored.
        if (fragment instanceof SelAreaFragment) {
            this.fragment = (SelAreaFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("SelAreaActivity", "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("SelAreaActivity", "onDestroy");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
