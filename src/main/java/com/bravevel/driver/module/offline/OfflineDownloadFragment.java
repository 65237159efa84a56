/*
 * Shows the offline map download list and turns user actions into presenter calls. The presenter
 * is injected in onAttach, asked to load cities in onCreateView, started in onResume and detached
 * in onDestroyView, and it answers through showCityList and the three enable setters. Tapping a
 * row picks an action from the city's state. The three bulk buttons use their selected state as an
 * enabled flag set from the CityList. The switch button posts an OfflineEvent that the hosting
 * activity uses to change page.
 */
package com.bravevel.driver.module.offline;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.CityList;
import com.bravevel.driver.event.OfflineEvent;
import com.bravevel.driver.module.offline.dagger.DaggerOfflineDownloadComponent;
import com.bravevel.driver.module.offline.dagger.OfflineDownloadModule;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OfflineDownloadFragment extends BaseFragment implements OfflineDownloadContract.View {

    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    @BindView(R.id.tv_updateall)
    TextView mTvUpdateall;
    @BindView(R.id.layout_updateall)
    LinearLayout mLayoutUpdateall;
    @BindView(R.id.tv_downloadall)
    TextView mTvDownloadall;
    @BindView(R.id.layout_downloadall)
    LinearLayout mLayoutDownloadall;
    @BindView(R.id.tv_pauseall)
    TextView mTvPauseall;
    @BindView(R.id.layout_pauseall)
    LinearLayout mLayoutPauseall;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    OfflineDownloadAdapter adapter;

    /**
     * Filled in onAttach, which runs before onCreateView, so the loadCityList call there already
     * has a presenter.
     */
    @Inject
    OfflineDownloadPresenter presenter;

    /**
     * Remembers the row whose delete dialog is open, because the dialog callback receives only the
     * clicked button view.
     */
    OfflineMapCity selectedCity;

    @Override
    @Nullable
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_offline_download, container, false);
        ButterKnife.bind(this, rootView);

        adapter = new OfflineDownloadAdapter(rootView.getContext());
        adapter.setOnClickListener(R.id.layout_item, (position, v, item) -> onItemClick(position, v, (OfflineMapCity) item));
        adapter.setEmptyView(mLayoutEmpty);
        mRecyclerView.setAdapter(adapter);

        presenter.loadCityList();

        return rootView;
    }

    private void onItemClick(int position, android.view.View view, OfflineMapCity offlineMapCity) {
        if (isFastClick()) {
            return;
        }
        selectedCity = offlineMapCity;

        // State 4 asks for confirmation before deleting, state 7 updates, states 0 and 2 pause,
        // state 1 does nothing, and other states start the download.
        switch (offlineMapCity.getState()) {
            case 4:
                new OfflineDeleteDialog(getContext(), v -> onDeleteClick(v)).show();
                break;
            case 7:
                presenter.updateMap(offlineMapCity.getCity());
                break;
            case 0:
            case 2:
                presenter.pauseMap(offlineMapCity.getCity());
                break;
            case 1:
                break;
            default:
                // only cities in the downloading section can be resumed
                if (position < adapter.getDownloadingCount()) {
                    presenter.downloadMap(offlineMapCity.getCity());
                }
                break;
        }
    }

    private void onDeleteClick(android.view.View view) {
        // The dialog calls back for both buttons, so only the delete button's id leads to a
        // deletion.
        if (view.getId() == R.id.tv_delete && selectedCity != null) {
            presenter.deleteMap(selectedCity.getCity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a new component on every attach and injects the presenter, passing this fragment
        // into OfflineDownloadModule as the view.
        DaggerOfflineDownloadComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new OfflineDownloadModule(this)).build()
                .inject(this);
    }

    @OnClick({R.id.tv_switch, R.id.layout_updateall, R.id.layout_downloadall, R.id.layout_pauseall})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_switch:
                // Type 1 with data 1 makes OfflineActivity show page 1, the OfflineListFragment
                // page.
                EventBus.getDefault().post(new OfflineEvent(1, 1));
                break;
            case R.id.layout_updateall:
                // Each bulk action runs only while its label is selected, a state set by the
                // matching enable method.
                if (mTvUpdateall.isSelected()) {
                    presenter.updateAll();
                }
                break;
            case R.id.layout_downloadall:
                if (mTvDownloadall.isSelected()) {
                    presenter.downloadAll();
                }
                break;
            case R.id.layout_pauseall:
                if (mTvPauseall.isSelected()) {
                    presenter.pauseAll();
                }
                break;
        }
    }

    @Override
    public void setUpdateAllEnabled(boolean enabled) {
        mTvUpdateall.setSelected(enabled);
    }

    @Override
    public void setDownloadAllEnabled(boolean enabled) {
        mTvDownloadall.setSelected(enabled);
    }

    @Override
    public void setPauseAllEnabled(boolean enabled) {
        mTvPauseall.setSelected(enabled);
    }

    @Override
    public void showCityList(CityList cityList) {
        adapter.updateData(cityList.list, cityList.downloadingCount);
        // Update-all is enabled only for a non-empty updataList, while download-all and pause-all
        // follow the hasPausing and hasLoading flags.
        setUpdateAllEnabled(cityList.updataList != null && cityList.updataList.size() > 0);
        setDownloadAllEnabled(cityList.hasPausing);
        setPauseAllEnabled(cityList.hasLoading);
    }
}
