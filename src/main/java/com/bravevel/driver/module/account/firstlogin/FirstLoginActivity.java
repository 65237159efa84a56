/*
 * Shows the driver profile held temporarily in UserRepository and offers only a route back to
 * login. onCreate binds the views, injects the repository from the application component, reads
 * the temporary driver and fills avatar, name, plate and car description. Tapping the relogin text
 * and pressing back both run the same exit path: it posts a UIEvent, clears the temporary driver
 * and opens the login screen.
 */
package com.bravevel.driver.module.account.firstlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravevel.driver.R;
import com.bravevel.driver.common.AppConfig;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.event.UIEvent;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.widget.CircleImageView;
import com.bravevel.utils.TypeUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FirstLoginActivity extends BaseActivity {

    @Inject
    UserRepository userRepository;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_car_number)
    TextView mTvCarNumber;

    @BindView(R.id.tv_cat_tag)
    TextView mTvCatTag;

    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;

    @BindView(R.id.tv_relogin)
    TextView mTvRelogin;

    /**
     * Carries no extras, because the screen reads its data from the repository.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, FirstLoginActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
        ButterKnife.bind(this);
        // Injection must come before the repository read on the next line, and binding before
        // showDriverInfo, which writes to the bound views.
        Application.getAppComponent().injectFirstLoginActivity(this);
        DriverEntity driverEntity = userRepository.getTempDriverEntity();
        showDriverInfo(driverEntity);
    }

    @OnClick(R.id.tv_relogin)
    public void onClick() {
        exitAndLogout();
    }

    public void showDriverInfo(DriverEntity driverEntity) {
        // A null driver leaves every view showing its layout defaults.
        if (driverEntity != null) {
            Glide.with(this)
                    .load(TypeUtil.getValue(driverEntity.face)).error(R.drawable.icon_shijitouxiang).into(mIvAvatar);
            mTvName.setText(TypeUtil.getValue(driverEntity.name));
            mTvCarNumber.setText(TypeUtil.getValue(driverEntity.plateNum));
            if (AppConfig.useShortName()) {
                mTvCarInfo.setText(TypeUtil.getValue(driverEntity.shortName));
            } else {
                // With the short-name option off, colour "Red" and brand "X" give "Red•X", while
                // an empty colour gives only the brand with no separator.
                StringBuilder builder = new StringBuilder();
                String carColor = TypeUtil.getValue(driverEntity.carColor);
                String brandName = TypeUtil.getValue(driverEntity.brandName);
                if (!TextUtils.isEmpty(carColor)) {
                    builder.append(carColor).append("•");
                }

                builder.append(brandName);

                mTvCarInfo.setText(builder.toString());
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the default handling and then the same logout path as the relogin tap.
        super.onBackPressed();
        exitAndLogout();
    }

    private void exitAndLogout() {
        EventBus.getDefault().post(new UIEvent(1));
        // Clearing the temporary driver means a later visit to this screen finds nothing to show.
        userRepository.setTempDriverEntity(null);
        Navigate.openLogin(this);
    }
}
