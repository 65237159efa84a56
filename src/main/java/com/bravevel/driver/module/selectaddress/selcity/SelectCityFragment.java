/*
 * Runs the city picker screen. Dagger fills the presenter and map manager in onAttach.
 * onCreateView then binds the views, builds a header showing the located city, and asks the
 * presenter for all cities according to the address type. The presenter answers through showCities
 * or showAllCities, which copy the cities with a pinyin-based sort letter, sort them and install a
 * new CitySortAdapter; the same list backs search filtering. Picking a city, the located city or
 * the input row starts SelAreaActivity with the address type and finishes the host activity.
 */
package com.bravevel.driver.module.selectaddress.selcity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.config.AddressType;
import com.bravevel.driver.data.entity.CityEntity;
import com.bravevel.driver.data.location.AMapManager;
import com.bravevel.driver.module.selarea.SelAreaActivity;
import com.bravevel.driver.widget.ortlistview.CharacterParser;
import com.bravevel.driver.widget.ortlistview.CityPinyinComparator;
import com.bravevel.driver.widget.ortlistview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SelectCityFragment extends BaseFragment implements CitySortAdapter.OnItemClickListener, SelectCityContract.View {

    @BindView(R.id.list_view)
    ListView list_view;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.tv_input_origin)
    TextView tv_input_origin;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.side_text)
    TextView tvSide;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.ll_city_head)
    LinearLayout llCityHead;

    String currentCity;

    /**
     * 汉字转换成拼音的类
     */

    private CharacterParser characterParser;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private CityPinyinComparator pinyinComparator;

    CitySortAdapter adapter;

    AddressType addressType;

    /**
     * Source list for search filtering; both show methods replace it with a new list, and an empty
     * search shows this exact list object.
     */
    List<CityEntity> cityList = new ArrayList<>();

    @Inject
    SelectCityPresenter presenter;

    @Inject
    AMapManager mapManager;

    /**
     * The type travels in the fragment arguments under ADDRESS_TYPE so it is kept across
     * recreation; onCreateView reads it back.
     */
    public static SelectCityFragment newInstance(AddressType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ADDRESS_TYPE", type);
        SelectCityFragment fragment = new SelectCityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_select_city, container, false);
        ButterKnife.bind(this, rootView);
        // This runs after onAttach has done injection, so initViews can use both addressType and
        // the injected presenter and map manager.
        addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");
        initViews();
        setupScrollListener();
        return rootView;
    }

    private void initViews() {

        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        View headView = LayoutInflater.from(getContext()).inflate(R.layout.city_header, list_view, false);
        TextView tvCurrentCity = (TextView) headView.findViewById(R.id.tv_city);
        // Without location info the header shows a fixed placeholder text instead of a city name.
        tvCurrentCity.setText(mapManager.getLocationInfo() == null ? "暂未获取" : mapManager.getLocationInfo().getCity());
        tvCurrentCity.setOnClickListener(v -> selectCurrentCity(v));
        // The header takes ListView position 0, so ListView positions run one ahead of adapter
        // positions.
        list_view.addHeaderView(headView);

        pinyinComparator = new CityPinyinComparator();

        sidrbar.setTextView(tvSide);

        //设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(pre -> scrollToLetter(pre));

        /**
         * 添加搜索结果句柄
         */
        et_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 根据输入框输入值查找城市并显示

                filterCities(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        Log.v("", "initView select_City addressType = " + addressType);
        // A null addressType is skipped, like an unlisted type. Every
        // listed type loads all cities; any other type loads nothing.
        if (addressType != null) switch (addressType) {
            case DESTINATION:
                tv_input_origin.setText(getResources().getString(R.string.input_destination));
                presenter.loadAllCities();
                break;
            case ORIGIN:
                tv_input_origin.setText(getResources().getString(R.string.input_origin));
                // Only the origin type also sets the empty-state text that appears when no city
                // matches.
                tv_empty.setText("当前城市暂未开通");
                presenter.loadAllCities();
                break;
            case COMPANY:
                tv_input_origin.setText(getResources().getString(R.string.hint_company_address));
                presenter.loadAllCities();
                break;
            case HOME:
                tv_input_origin.setText(getResources().getString(R.string.hint_home_address));
                presenter.loadAllCities();
                break;
            default:
                break;
        }

    }

    private void selectCurrentCity(View v) {
        // Without location info both the city and the adcode are passed as empty strings;
        // finishing the activity removes the picker from the back stack.
        SelAreaActivity.startWithCity(getContext(), addressType,
                mapManager.getLocationInfo() == null ? "" : mapManager.getLocationInfo().getCity(),
                mapManager.getLocationInfo() == null ? "" : mapManager.getLocationInfo().getAdCode());
        getActivity().finish();

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterCities(String filterStr) {
        List<CityEntity> filterDateList = new ArrayList<CityEntity>();

        // An empty filter reuses cityList itself, so the sort below reorders the source list in
        // place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = cityList;
        } else {
            filterDateList.clear();
            for (int i = 0; i < cityList.size(); i++) {
                String name = cityList.get(i).getCityName();
                // A city matches when the filter is a case-sensitive substring of its name or a
                // prefix of its pinyin, so typing the start of a name's pinyin keeps that city.
                if (name.indexOf(filterStr.toString()) != -1 ||
                        characterParser.toPinyin(name)
                                .startsWith(filterStr)
                        ) {
                    filterDateList.add(cityList.get(i));
                }
            }
        }

        // 根据a-z进行排序
        sortCities(filterDateList);
        // adapter stays null until one of the show methods has run, so typing before data arrives
        // changes only the visibility below.
        if (adapter != null) {
            adapter.setCities(filterDateList);
        }

        // All four views are first reset to the non-empty state and then switched to the empty
        // state if nothing matched, so repeated filtering never leaves a mixed state.
        tv_empty.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        sidrbar.setVisibility(View.VISIBLE);
        ll_bg.setBackgroundColor(getResources().getColor(R.color.white));
        if (filterDateList.size() <= 0) {
            tv_empty.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            sidrbar.setVisibility(View.GONE);
            ll_bg.setBackgroundColor(getResources().getColor(R.color.app_transparent));
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_input_origin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel://取消
                getActivity().finish();
                break;
            case R.id.tv_input_origin:
                // Passes currentCity with a null adcode, unlike the list and header picks, which
                // pass an adcode.
                SelAreaActivity.startWithCity(getContext(), addressType, currentCity, null);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreateView, because initViews reads mapManager and calls
        // the presenter.
        DaggerSelectCityComponent.builder()
                .appComponent(Application.getAppComponent())
                .selectCityModule(new SelectCityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume calls presenter.onStart, and the next pause pairs it with
        // presenter.onDetach.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDetach();
    }

    @Override
    public void showCities(List<CityEntity> cities) {

        // A null or empty list takes the else branch, which shows the empty text, hides the title
        // and side bar and clears the background.
        if (cities != null && cities.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            sidrbar.setVisibility(View.VISIBLE);
            // The old list is cleared first, so any adapter still holding it shows no rows until
            // the new adapter replaces it.
            cityList.clear();

            cityList = buildSortedList(cities);
            // 根据a-z进行排序源数据
            sortCities(cityList);

            // The extra row is added after sorting, so it lands at the end; its lowercase "z" is
            // matched by the adapter's uppercased lookup when Z is requested.
            CityEntity model = new CityEntity();
            model.setCityName(getResources().getString(R.string.other_city_open1));
            model.setSortLetters("z");
            cityList.add(model);


            // 设置数据
            adapter = new CitySortAdapter(this.getContext(), cityList);
            adapter.setOnItemClickListener(this);
            list_view.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            ll_bg.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            sidrbar.setVisibility(View.GONE);
            ll_bg.setBackgroundColor(getResources().getColor(R.color.app_transparent));
        }

    }

    private void sortCities(List<CityEntity> list) {
        if (this.addressType == AddressType.ORIGIN) {
        }
        // 根据a-z进行排序源数据
        Collections.sort(list, pinyinComparator);
    }

    /**
     * Unlike showCities, this neither toggles the empty-state views nor adds the extra row; cities
     * must be non-null, because size() is called on it for logging.
     */
    @Override
    public void showAllCities(List<CityEntity> cities) {

        Log.v("", "showAllCitys select_City citys = " + cities.size());

        cityList.clear();
        cityList = buildSortedList(cities);
        Log.v("", "showAllCitys select_City list = " + cityList.size());
        // 根据a-z进行排序源数据
        sortCities(cityList);
        // 设置数据
        adapter = new CitySortAdapter(this.getContext(), cityList);
        adapter.setOnItemClickListener(this);
        list_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private List<CityEntity> buildSortedList(List<CityEntity> cities) {
        // Builds new CityEntity copies that carry only the adcode, the name and a computed sort
        // letter, leaving the presenter's objects unchanged.
        List<CityEntity> list = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            CityEntity model = new CityEntity();
            model.setAdcode(cities.get(i).getAdcode());
            model.setCityName(cities.get(i).getCityName());

            // 汉字转换成拼音
            String pinyin = characterParser.toPinyin(cities.get(i).getCityName());
            // Only the first pinyin char is kept, so the pinyin must be non-empty; example: pinyin
            // starting with "s" gives "S", and a leading digit gives "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                model.setSortLetters(sortString.toUpperCase());
            } else {
                model.setSortLetters("#");
            }
            list.add(model);
        }
        return list;
    }

    @Override
    public void onCityClick(CityEntity city) {
        // Opens the area picker for the tapped city with its name and adcode, then closes this
        // screen.
        SelAreaActivity.startWithCity(getContext(), addressType, city.getCityName(), city.getAdcode());
        getActivity().finish();
    }

    /**
     * 根据ListView目前滚动的位置来设置右侧选择的状态
     */
    private void updateSideBarFocus() {
        // The first visible ListView position is passed straight to the adapter, and the side bar
        // focus letter comes from the entity found there.
        int index = list_view.getFirstVisiblePosition();
        Object item = adapter.getItem(index);
        if (item instanceof CityEntity) {
            String firstLetter = ((CityEntity) item)
                    .getSortLetters();
            sidrbar.setFocusSide(firstLetter);
        }
    }

    private void scrollToLetter(String firstLetter) {
        if (!TextUtils.isEmpty(firstLetter)) {
            if (adapter != null) {
                // The letter's first char is the section; -1 from the adapter means no row starts
                // with it, and the list stays where it is.
                int i = adapter.getPositionForSection(firstLetter.charAt(0));
                if (i != -1) {
                    list_view.setSelection(i);
                }
            }
        }

    }

    /**
     * 设置滚动listener， 实现当滚动停止后更新侧边索引的功能
     */
    private void setupScrollListener() {
        list_view.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // The focus is updated only when scrolling stops, not on every onScroll call.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    updateSideBarFocus();
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
}
