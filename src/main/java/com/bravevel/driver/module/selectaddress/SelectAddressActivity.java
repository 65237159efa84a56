/*
 * Hosts the address-selection screen. Static start methods pack the address type, plus either a
 * default city with its adcode or a voice address, into intent extras. onCreate unpacks these into
 * a new SelectAddressFragment placed in the fragment container. The activity keeps a reference to
 * that fragment, which onAttachFragment also re-captures, so it can forward runtime permission
 * results to it.
 */
package com.bravevel.driver.module.selectaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.config.AddressType;

public class SelectAddressActivity extends BaseActivity {

    /**
     * These intent extra keys are reused by the fragment as its argument keys, so renaming one
     * affects both places.
     */
    public static final String EXTRA_VOICE_ADDRESS = "VOICE_ADDRESS";
    public static final String EXTRA_DEFAULT_CITY  = "DEFAULT_CITY";
    public static final String EXTRA_FROM_TYPE     = "FROM_TYPE";
    public static final String EXTRA_ADDRESS_TYPE  = "ADDRESS_TYPE";
    public static final String EXTRA_ADCODE        = "ADCODE";

    /**
     * Read from EXTRA_FROM_TYPE in onCreate; it holds a value only when a caller supplies that
     * extra itself, since none of the start methods here sets it.
     */
    public AddressType fromType;
    private SelectAddressFragment fragment;
    private String voiceAddress;

    public static void start(Context context, AddressType type) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        // With CLEAR_TOP, if this activity is already in the task, the activities above it are
        // closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_ADDRESS_TYPE, type);
        context.startActivity(intent);

    }

    /**
     *  @description: 启动activity，并带上defaultCity
     * @param: [context, type, defaultCity, adcode]
     * @return: void
     */
    public static void startWithCity(Context context, AddressType type, String defaultCity, String adcode) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_ADDRESS_TYPE, type);
        // The default city and adcode travel together; the fragment passes both to the presenter's
        // initCity.
        intent.putExtra(EXTRA_DEFAULT_CITY, defaultCity);
        intent.putExtra(EXTRA_ADCODE, adcode);
        context.startActivity(intent);

    }

    /**
     *  @description: 启动activity，并带上voiceAddress
     * @param: [context, type, voiceAddress]
     * @return: void
     */
    public static void startWithVoiceAddress(Context context, AddressType type, String voiceAddress) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_ADDRESS_TYPE, type);
        // The fragment uses the voice address only in DESTINATION mode, where it fills the input
        // instead of loading history.
        intent.putExtra(EXTRA_VOICE_ADDRESS, voiceAddress);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        fromType = (AddressType) getIntent().getSerializableExtra(EXTRA_FROM_TYPE);
        // Skips creating a second fragment when onAttachFragment has already stored one.
        if (fragment == null) {
            AddressType addressType = (AddressType) getIntent().getSerializableExtra(EXTRA_ADDRESS_TYPE);
            // getSerializableExtra works for these strings because String is Serializable; absent
            // extras come back null.
            voiceAddress = (String) getIntent().getSerializableExtra(EXTRA_VOICE_ADDRESS);
            String defaultCity = (String) getIntent().getSerializableExtra(EXTRA_DEFAULT_CITY);
            String adcode = (String) getIntent().getSerializableExtra(EXTRA_ADCODE);
            Log.v("", "verifyAudioPermissions select onCreate mVoiceAddress = " + voiceAddress + ", type=" + addressType);
            fragment = SelectAddressFragment.newInstance(addressType, defaultCity, adcode,voiceAddress);
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SelectAddressFragment) {
            this.fragment = (SelectAddressFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("SelectAddressActivity", "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("SelectAddressActivity", "onDestroy");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded without checking the request code; the fragment
        // filters for REQUEST_RECORD_AUDIO itself.
        fragment.onPermissionResult(requestCode, permissions, grantResults);
    }
}
