/*
 * Lists cities and lets the user filter them through a letters-only search box, handing all data
 * work to an injected presenter. Dagger injects the presenter in onAttach, before onCreateView
 * uses it to load cities. showCityList and showSearchResults swap the adapter's list and mode.
 * Each edit of the search box triggers a search, a tap on a row's status view selects that city,
 * and notifyCityChanged posts an event on the default EventBus. Resume and view destruction are
 * forwarded to the presenter as onStart and onDetach.
 */
package com.bravevel.driver.module.offline;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.OpenCityEntity;
import com.bravevel.driver.event.OfflineEvent;
import com.bravevel.driver.module.offline.dagger.DaggerOfflineListComponent;
import com.bravevel.driver.module.offline.dagger.OfflineListModule;
import com.bravevel.driver.util.AllCapTransformationMethod;
import com.bravevel.driver.util.OnlyLetterFilter;
import com.bravevel.utils.Logger;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OfflineListFragment extends BaseFragment implements TextWatcher, OfflineListContract.View {

    @Inject
    OfflineListPresenter presenter;
    @BindView(R.id.ed_input)
    EditText mEdInput;
    @BindView(R.id.img_clear)
    ImageView mImgClear;
    @BindView(R.id.layout_input)
    LinearLayout mLayoutInput;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    /**
     * Created in onCreateView, and the show methods use it, so they must not run before the view
     * exists.
     */
    OfflineListAdapter adapter;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_offline_list, container, false);
        ButterKnife.bind(this, rootView);
        adapter = new OfflineListAdapter(getContext());
        // Clicks are bound to each row's tv_status view, not the whole row. The cast matches the
        // adapter's element type.
        adapter.setOnClickListener(R.id.tv_status, (position, view, item) -> onItemClick(position,view,(OpenCityEntity) item));
        mRecyclerView.setAdapter(adapter);
        // The transformation only changes how text is displayed, so the editable and the search
        // query keep the case the user typed. The input filter applies before text reaches the
        // editable.
        mEdInput.setTransformationMethod(new AllCapTransformationMethod());
        mEdInput.setFilters(new InputFilter[]{new OnlyLetterFilter()});
        mEdInput.addTextChangedListener(this);
        // Needs presenter to be injected already, which onAttach does before this runs.
        presenter.loadCities();
        return rootView;
    }

    private void onItemClick(int position, android.view.View view, OpenCityEntity item) {
        // While isFastClick() is true, taps are dropped rather than queued.
        if (!isFastClick()) {
            presenter.selectCity(item);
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
        // Builds the component with this fragment as the view of OfflineListModule. Injection runs
        // on every attach and replaces any earlier presenter.
        DaggerOfflineListComponent.builder()
                .appComponent(Application.getAppComponent())
                .offlineListModule(new OfflineListModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.img_clear)
    public void onClick() {
        // Clearing the text fires afterTextChanged, which hides this button and searches with an
        // empty string.
        mEdInput.getEditableText().clear();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        Logger.error("-----> s = " + editable);
        // INVISIBLE rather than GONE keeps the button's space, so the input field does not shift
        // as text appears or disappears.
        mImgClear.setVisibility(editable.length() > 0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        // Runs on every edit, including a clear. The query is trimmed, so leading or trailing
        // spaces do not change the search.
        presenter.search(editable.toString().trim());
    }

    @Override
    public void showCityList(List<OpenCityEntity> list) {
        // The full list never shows the empty view, even when the list itself is empty.
        mLayoutEmpty.setVisibility(android.view.View.GONE);
        adapter.updateList(list, false);
    }

    @Override
    public void showSearchResults(List<OpenCityEntity> list) {
        // A null or empty result shows the empty view. The list is still passed on, so the adapter
        // replaces the old rows.
        mLayoutEmpty.setVisibility(list == null || list.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        adapter.updateList(list, true);
    }

    @Override
    public void notifyCityChanged() {
        // Posts a fixed OfflineEvent(1, 0) to the default bus, where any subscriber registered for
        // that event type receives it.
        EventBus.getDefault().post(new OfflineEvent(1, 0));
    }
}
