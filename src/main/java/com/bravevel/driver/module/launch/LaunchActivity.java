/*
 * Runs the launch screen. onCreate requests phone-state, location and storage permissions, then
 * starts the config manager and socket services whatever the answer. It shows either a first-run
 * guide pager or a splash image, chosen by the IS_NOT_FIRST preference. A rule dialog must be
 * agreed again whenever the stored APP_VERSION_CODE differs from the running version. The screen
 * moves on through goToMain only when IS_NOT_FIRST and LAUNCH_RULE_AGREE are both true, reached
 * after the socket reports ready or when the rule is agreed; first-run users instead leave for
 * LoginActivity from the guide. The SP preferences are the state shared by all these paths.
 */
package com.bravevel.driver.module.launch;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.api.ApiConfig;
import com.bravevel.driver.common.AppConfig;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.configurl.ConfigManager;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.dialog.LaunchDialog;
import com.bravevel.driver.module.carpool.CarpoolActivity;
import com.bravevel.driver.module.login.LoginActivity;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.socket.SocketService;
import com.bravevel.driver.socket.point.PointSocketService;
import com.bravevel.driver.util.PermissionUtil;
import com.bravevel.utils.Logger;
import com.bravevel.utils.SP;
import com.bravevel.utils.VersionUtil;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LaunchActivity extends BaseActivity {
    private static final String TAG = "LaunchActivity";

    @BindView(R.id.iv_launch)
    ImageView ivLaunch;
    @BindView(R.id.launcher_viewpager)
    ViewPager launcherViewPager;
    @BindView(R.id.launcher_start_guide)
    RelativeLayout rlStartGuide;
    @BindView(R.id.launcher_next)
    TextView tvNext;

    @Inject
    SP sp;
    @Inject
    UserRepository userRepository;
    /**
     * Guide page images in display order; the last one becomes the tap target that ends the guide.
     */
    private int[] launchImages = new int[]{R.drawable.launcher_bg1, R.drawable.launcher_bg2, R.drawable.launcher_bg3, R.drawable.launcher_bg4};
    private List<View> pages = new ArrayList<>();
    private List<ImageView> indicators = new ArrayList<>();
    /**
     * Created in onCreate before any result can arrive; the two result callbacks at the end
     * forward to it.
     */
    private PermissionUtil.PermissionTool permissionTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        Application.getAppComponent().injectLaunchActivity(this);
        // Both callbacks call initServices, so startup continues even when some permissions are
        // refused; only the log text differs.
        permissionTool = PermissionUtil.create(new PermissionUtil.PermissionListener() {
            @Override
            public void onAllGranted() {
                Log.v(TAG, "allGranted");
                initServices();
            }

            @Override
            public void onDenied(String... permissions) {
                Log.v(TAG, "partiallyGranted");
                initServices();
            }
        });
        permissionTool.requestPermissions(this,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Returning users see only the splash image; otherwise the guide is made visible and its
        // pages are built.
        if (sp.getBoolean("IS_NOT_FIRST")) {
            rlStartGuide.setVisibility(View.GONE);
            ivLaunch.setVisibility(View.VISIBLE);
        } else {
            rlStartGuide.setVisibility(View.VISIBLE);
            ivLaunch.setVisibility(View.GONE);
            setupGuidePages();
        }

        // 100 is the fallback passed to getInt. Any mismatch, upgrade or downgrade, stores the
        // current code and clears agreement. For example, stored 100 and current 120 stores 120
        // and sets LAUNCH_RULE_AGREE false, so the dialog below is shown again.
        int lastVersionCode = sp.getInt("APP_VERSION_CODE", 100);
        int vercode = VersionUtil.getVersionCode(this);

        Log.v(TAG, "LAUNCH_RULE_AGREE driver lastversioncode=" + lastVersionCode + ", vercode=" + vercode);

        if (lastVersionCode != vercode) {
            sp.put("APP_VERSION_CODE", vercode);
            sp.put("LAUNCH_RULE_AGREE", false);
        }

        // The dialog shows on every launch until agreed, because navigateIfReady and onRuleAgreed
        // both wait on this flag.
        if (!sp.getBoolean("LAUNCH_RULE_AGREE", false)) {
            showRuleDialog();
        }
        Log.v(TAG, "onCreate isTaskRoot=" + isTaskRoot());
    }

    @Override
    public int getStatusBarColor() {
        // Returns a color resource id, not a resolved color value.
        return R.color.app_black;
    }

    /**
     * Builds one ImageView per launch image up front and keeps them in pages, which MyAdapter
     * reuses instead of creating a view per position.
     */
    private void setupGuidePages() {
        ImageView iv;
        for (int i = 0; i < launchImages.length; i++) {
            iv = new ImageView(this);
            iv.setImageResource(launchImages[i]);
            iv.setBackground(getResources().getDrawable(R.drawable.shape_launcher_bg));
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            pages.add(iv);
            // Only the last image gets a listener, so tapping earlier pages does nothing and the
            // user must swipe to the end or press next.
            if (i == launchImages.length - 1) {
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGuideFinished(v);
                    }
                });
            }
        }
        MyAdapter adapter = new MyAdapter();
        launcherViewPager.setAdapter(adapter);
        launcherViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions past the indicator list leave the indicators unchanged.
                if (position < indicators.size()) {
                    updateIndicator(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        launcherViewPager.setCurrentItem(0);
    }

    /**
     * Marks the guide as seen so later launches skip it, then leaves for LoginActivity and closes
     * this screen; the next button does the same.
     */
    private void onGuideFinished(View view) {
        sp.put("IS_NOT_FIRST", true);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Selects only the indicator at cPage and clears the rest; a cPage outside the list clears
     * them all.
     */
    private void updateIndicator(int cPage) {
        for (int i = 0; i < indicators.size(); i++) {
            ImageView iv = indicators.get(i);
            if (cPage == i) {
                iv.setSelected(true);
            } else {
                iv.setSelected(false);
            }
        }
    }

    private void showRuleDialog() {
        Log.v(TAG, "showRuleDialog LAUNCH_RULE_AGREE: " + sp.getBoolean("LAUNCH_RULE_AGREE", false));
        // The two button labels mean disagree (cancel) and agree (confirm).
        new LaunchDialog(this, getString(R.string.launcher_rule_title),
                getString(R.string.launcher_rule_content), "不同意", "同意")
                .setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ExSweetAlertDialog exSweetAlertDialog) {
                        onRuleDisagreed(exSweetAlertDialog);
                    }
                }).setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog exSweetAlertDialog) {
                onRuleAgreed(exSweetAlertDialog);
            }
        }).show();
    }

    /**
     * Refusing closes the launch screen without starting anything else, and the flag stays false
     * so the dialog returns on the next launch.
     */
    private void onRuleDisagreed(ExSweetAlertDialog exSweetAlertDialog) {
        sp.put("LAUNCH_RULE_AGREE", false);
        exSweetAlertDialog.dismiss();
        finish();
    }

    /**
     * Agreeing navigates at once only for returning users; first-run users still finish the guide,
     * which leads to LoginActivity.
     */
    private void onRuleAgreed(ExSweetAlertDialog exSweetAlertDialog) {
        sp.put("LAUNCH_RULE_AGREE", true);
        exSweetAlertDialog.dismiss();
        if (sp.getBoolean("IS_NOT_FIRST")) {
            goToMain();
        }
    }

    @OnClick({R.id.launcher_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.launcher_next:
                // Skips the remaining guide pages with the same effect as onGuideFinished.
                sp.put("IS_NOT_FIRST", true);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    /**
     * Serves the prebuilt pages list. Each page's view doubles as its key object, which is why
     * isViewFromObject compares by identity.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View iv = pages.get(position);
            container.addView(iv);
            return iv;
        }

        /**
         * Removing the view leaves it without a parent, so instantiateItem can add it again;
         * Android refuses to add a view that already has a parent.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(TAG, "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the ready listeners registered in initServices, whose anonymous callbacks hold a
        // reference to this activity.
        SocketService.clearReadyListener();
        PointSocketService.clearReadyListener();
    }

    /**
     * 跳转Main
     */
    private void goToMain() {
        Log.v("LaunchActivity", "skip");
        sp.put("IS_NOT_FIRST", true);
        Class<? extends Activity> mainType = MainActivity.class;
        // Later rules win: MainActivity by default, CarpoolActivity when the local user type is
        // "4", LoginActivity whenever isLogin is false. For example, a logged-out type "4" user
        // still goes to LoginActivity.
        if (userRepository.getUserInfoFromLocal() != null && "4".equals(userRepository.getUserInfoFromLocal().type)) {
            mainType = CarpoolActivity.class;
        }
        if (!userRepository.isLogin()) mainType = LoginActivity.class;
        Log.v("", "MainActivity start type=" + (userRepository.getUserInfoFromLocal() == null ? "none" : userRepository.getUserInfoFromLocal().type));
        startActivity(new Intent(this, mainType));
        finish();
    }

    @Override
    protected boolean isSocketEnabled() {
        return false;
    }

    private void initServices() {
        // The config manager is initialised with the config URL before either socket service
        // starts.
        ConfigManager.getInstance().init(ApiConfig.getConfigUrl());
        PointSocketService.start(this, new PointSocketService.ServiceReadyListener() {
            @Override
            public void onServiceReady() {
                onPointSocketReady();
            }
        });
        // TextUtils.equals accepts null. When SOCKET_DISABLED is "true", onSocketReady is called
        // directly, so navigateIfReady still runs without the socket.
        if (!TextUtils.equals("true", AppConfig.SOCKET_DISABLED)) {
            SocketService.start(this, new SocketService.ServiceReadyListener() {
                @Override
                public void onServiceReady() {
                    onSocketReady();
                }
            });
        } else {
            onSocketReady();
        }
    }

    /**
     * Only logs; navigation does not wait for the point socket.
     */
    static void onPointSocketReady() {
        Logger.debug("Point onReady 触发！");
    }

    final void onSocketReady() {
        Logger.debug("onReady 触发！");
        // new Handler() binds to the looper of the thread calling this method, and navigateIfReady
        // runs there about one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateIfReady();
            }
        }, 1000);
    }

    final void navigateIfReady() {
        // Both flags are read when the delayed check runs, so agreement given during the delay
        // counts. If either flag is false nothing happens, leaving navigation to onRuleAgreed or
        // the guide.
        boolean isLaunched = sp.getBoolean("IS_NOT_FIRST");
        boolean isRuleAgree = sp.getBoolean("LAUNCH_RULE_AGREE", false);
        boolean canLaunch = isLaunched && isRuleAgree;
        if (canLaunch) {
            goToMain();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result callbacks are forwarded to permissionTool, which made the request in
        // onCreate and whose listener calls initServices.
        permissionTool.onActivityResult(this, requestCode, resultCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionTool.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
