/*
 * Hosts the JoinFragment and routes activity results back into it. start() launches the screen
 * with a phone number and an integer type in the intent. onCreate() passes both to a new fragment,
 * or reuses one the FragmentManager already holds. onActivityResult() turns camera, gallery and
 * crop results into compressed image paths for fragment.showUploadedUrl(), and forwards picked
 * brand names to the fragment. Back presses go to the fragment instead of the default handling.
 */
package com.bravevel.driver.module.login.join;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.amap.assist.ImageUtil;
import com.bravevel.driver.util.PhotoSelectorDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class JoinActivity extends BaseActivity {

    private static final String TYPE_EXTRA = "JOIN_TYPE";
    private static final String PHONE_EXTRA = "JOIN_PHONE";

    JoinFragment fragment;

    /**
     * The context must be an Activity. After starting, it is cast to turn off the transition
     * animation, so an application or service context throws ClassCastException.
     */
    public static void start(Context context,String phone, int type) {
        Intent intent = new Intent(context, JoinActivity.class);
        intent.putExtra(PHONE_EXTRA, phone);
        intent.putExtra(TYPE_EXTRA, type);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join);
        // After a configuration change the container already holds the restored fragment, so no
        // second one is added. A new fragment gets the type extra, or 0 when the intent lacks it.
        fragment = (JoinFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = JoinFragment.newInstance(getIntent().getStringExtra(PHONE_EXTRA),
                    getIntent().getIntExtra(TYPE_EXTRA, 0));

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
        Log.v("JoinActivity", "onResume");

    }


    @Override
    protected void onPause

            () {
        super.onPause();
        Log.v("JoinActivity", "onPause");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.v("JoinActivity", "onStop");

    }

    @Override
    protected void onDestroy
            () {
        super.onDestroy();
        Log.v("JoinActivity", "onDestroy");

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.v("JoinActivity", "onActivityResult " +
                "JoinFragment requestCode="
                + requestCode
                + ", resultCode=" + resultCode);



        switch (requestCode) {
            case 1: {
                //拍照上传图片
                try {
                    // The photo path is read from PhotoSelectorDialog rather than from data. Only
                    // a non-empty path leads to compression and the call to showUploadedUrl().
                    String pathName = PhotoSelectorDialog.getTakenPhotoPath();
                    if (!TextUtils.isEmpty(pathName)) {
                        Log.v("JoinActivity", "onActivityResult " +
                                "JoinFragment PAI_ZHAO pathName=" + pathName);

                        // This 4, and the 2 in the crop branch, are passed as the second argument
                        // of ImageUtil.compressImage. The returned path, not the original one,
                        // goes to the fragment.
                        int radio = 4;
                        String comFile = ImageUtil.compressImage(pathName, radio);
                        Log.v("JoinActivity", "onActivityResult " +
                                "JoinFragment PAI_ZHAO comFile=" + comFile);

                        fragment.showUploadedUrl(comFile);

                    }
                } catch (Exception e) {
                    // Any failure while reading or compressing is printed and dropped, leaving the
                    // fragment unchanged.
                    e.printStackTrace();
                }
            }
            break;
            case 2: {
                //从相册选择图片
                // 判断手机系统版本号
                if (data != null) {
                    try {
                        // The picked image arrives as a Uri and is resolved to a file path before
                        // compression. A null path skips the upload.
                        Uri uri = data.getData();
                        String path = null;
                        if (Build.VERSION.SDK_INT <= 18) {//2.3-4.3,19 is 4.4
                            path = PhotoSelectorDialog.getPathFromUri(this, data.getData());
                        } else {//4.4-
                            path = PhotoSelectorDialog.getPathFromUri((Context) this, uri);
                        }

                        if (path != null) {
                            int radio = 4;
                            String comFile = ImageUtil.compressImage(path, radio);
                            fragment.showUploadedUrl(comFile);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            break;
            case UCrop.REQUEST_CROP: {
                // compressImage is called on the cropped file's path and its return value is not
                // used. The fragment is given a path built from the external storage directory and
                // the cropped file's name.
                if (resultCode == RESULT_OK) {
                    final Uri resultUri = UCrop.getOutput(data);
                    Log.v("JoinActivity", "onActivityResult " +
                            "JoinFragment PAI_ZHAO CROP pathName=" + resultUri.getPath());

                    int radio = 2;
                    ImageUtil.compressImage(resultUri.getPath(), radio);
                    File oldFile = new File(resultUri.getPath());
                    File dir = Environment.getExternalStorageDirectory();
                    final File newFile = new File(dir, oldFile.getName());

                    Log.v("JoinActivity", "onActivityResult " +
                            "JoinFragment" + " PAI_ZHAO CROP" + " name=" + oldFile.getName() + ", comPath=" + newFile.getPath());

                    fragment.showUploadedUrl(newFile.getPath());

                } else if (resultCode == UCrop.RESULT_ERROR) {
                    // On RESULT_ERROR the crop error message is shown as a toast. Any other result
                    // code, such as a cancel, does nothing.
                    final Throwable cropError = UCrop.getError(data);
                    toast(cropError.getMessage());
                }
            }
            break;

            case 123: {// 品牌
                if (data != null) {
                    // Both picker results read the same "brandName" extra. Only the request code
                    // decides whether the value goes to setCarPhoneNumber or setCarPhoneCode.
                    String brand = data.getStringExtra("brandName");
                    Log.v("JoinActivity",
                            "CarBrandFragment" + " 123" + " onActivityResult carBrand=" + brand);
                    if (fragment != null) {
                        fragment.setCarPhoneNumber(brand);
                    }
                }

            }
            break;

            case 124: {// 型号
                if (data != null) {
                    String brandType = data.getStringExtra("brandName");
                    Log.v("JoinActivity",
                            "CarBrandFragment" + " 124" + " onActivityResult carBrandType=" + brandType);
                    if (fragment != null) {
                        fragment.setCarPhoneCode(brandType);
                    }

                }

            }
            break;
        }
    }



    @Override
    public void onBackPressed() {
        Log.v("JoinActivity", "JoinFragment onBackPressed");
        // super is not called, so the activity closes only if the fragment's handler does so. With
        // no fragment, the back press is ignored.
        if(fragment != null){
            fragment.onBackPressed();
        }
    }

}
