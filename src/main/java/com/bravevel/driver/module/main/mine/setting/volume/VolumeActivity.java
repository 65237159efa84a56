/*
 * Lets the user choose one of two volume modes and set a level for the immobilization mode with a
 * seek bar. The chosen mode and the level are read and written through VolumePresenter, which
 * passes them to UserRepository, so the screen keeps no state beyond its views. onCreate binds the
 * views, sets the seek bar range and injects the presenter before it asks which mode is saved,
 * because that branch calls the presenter.
 */
package com.bravevel.driver.module.main.mine.setting.volume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.main.mine.setting.volume.dagger.DaggerVolumeComponent;
import com.bravevel.driver.module.main.mine.setting.volume.dagger.VolumeModule;
import com.bravevel.driver.util.AudioUtils;

import javax.inject.Inject;

public class VolumeActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, VolumeContract.View {
    @Inject
    VolumePresenter presenter;
    @BindView(R.id.tv_system_volume)
    TextView mTvSystemVolume;
    @BindView(R.id.tv_immobilization_volume)
    TextView mTvImmobilizationVolume;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;

    public static void start(Context context) {
        Intent starter = new Intent(context, VolumeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume);
        ButterKnife.bind(this);
        // The range runs from 0 to the maximum AudioUtils reports for this context, and
        // onProgressChanged keeps the stored value off 0.
        mSeekBar.setMax(AudioUtils.getMaxVolume(this));
        mSeekBar.setOnSeekBarChangeListener(this);
        DaggerVolumeComponent.newBuilder()
                .appComponent(Application.getAppComponent())
                .volumeModule(new VolumeModule(this))
                .build()
                .inject(this);
        // The saved mode decides the first look of the screen, and only the immobilization branch
        // restores the seek bar position from the saved level.
        if (!presenter.isImmobilizationVolume()) {
            showSystemVolume();
        } else {
            showImmobilizationVolume();
            mSeekBar.setProgress(presenter.getImmobilizationVolumeSize());
        }
    }

    @OnClick({R.id.tv_system_volume, R.id.tv_immobilization_volume})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_system_volume:
                showSystemVolume();
                // The views switch first and the choice is saved second; in system mode the seek
                // bar is hidden, so no new level is written.
                presenter.setVolumeType(false);
                break;
            case R.id.tv_immobilization_volume:
                showImmobilizationVolume();
                presenter.setVolumeType(true);
                // setVolumeType(true) runs before setProgress, so when onProgressChanged checks
                // the saved mode it finds immobilization and writes the restored level back
                // unchanged.
                mSeekBar.setProgress(presenter.getImmobilizationVolumeSize());
                break;
            default:
                break;
        }
    }

    private void showSystemVolume() {
        mTvSystemVolume.setSelected(true);
        mTvImmobilizationVolume.setSelected(false);
        // GONE hides the seek bar and also removes the space it takes in the layout.
        mSeekBar.setVisibility(View.GONE);
    }


    private void showImmobilizationVolume() {
        mTvSystemVolume.setSelected(false);
        mTvImmobilizationVolume.setSelected(true);
        mSeekBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isActive() {
        return false;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes are ignored while system mode is saved. fromUser is not checked, so progress set
        // from onCreate or onClick is also stored.
        if (presenter.isImmobilizationVolume()) {
            // A progress of 0 is pushed up to 1, which calls this method again with 1 and stores
            // that. For example, dragging to 0 stores 1, so this path never stores a level below
            // 1.
            if (progress == 0) {
                seekBar.setProgress(1);
            } else {
                presenter.setImmobilizationVolumeSize(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
