/*
 * Shows the app version, website and support phone. A tap opens the website in WebActivity or
 * dials the phone. The phone text from the layout is replaced when the server configuration
 * supplies a number. Every fifth tap on the app name flips the emulator navigation flag stored
 * through UserRepository and toasts the new state.
 */
package com.bravevel.driver.module.main.mine.setting.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.utils.PhoneUtil;
import com.bravevel.utils.VersionUtil;

import javax.inject.Inject;

/**
 * 关于我们：版本号、官网、客服电话；连续点击应用名称切换模拟导航（调试用）
 */
public class AboutActivity extends BaseActivity {

    /**
     * 连续点击应用名称多少次切换一次模拟导航
     */
    private static final int DEBUG_CLICK_TIMES = 5;

    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_website)
    TextView mTvWebsite;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_copyright)
    TextView mTvCopyright;

    @Inject
    UserRepository userRepository;

    private int nameClickCount;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        // Injection follows ButterKnife binding in onCreate and so is done before any tap reaches
        // the name handler, which reads userRepository.
        Application.getAppComponent().injectAboutActivity(this);
        mTvVersion.setText("V" + VersionUtil.getVersionName(this));
        // 服务端配置了客服电话时显示配置的号码
        String phone = SysConfigUtils.getInstance().getServerPhone();
        if (!TextUtils.isEmpty(phone)) {
            mTvPhone.setText(phone);
        }
    }

    @OnClick({R.id.tv_website, R.id.tv_phone, R.id.tv_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_website:
                String url = mTvWebsite.getText().toString();
                WebActivity.start(this, url.startsWith("http") ? url : "http://" + url, getString(R.string.about_website));
                break;
            case R.id.tv_phone:
                PhoneUtil.dial(this, mTvPhone.getText().toString());
                break;
            case R.id.tv_name:
                // The pre-increment counts this tap first, so taps 5, 10, 15 and so on toggle the
                // flag. The counter is never reset while the activity lives.
                if (++nameClickCount % DEBUG_CLICK_TIMES == 0) {
                    boolean emulator = !userRepository.getDebugEmulator();
                    userRepository.setDebugEmulator(emulator);
                    toast(emulator ? R.string.navi_emulator_open : R.string.navi_emulator_close);
                }
                break;
        }
    }
}
