/*
 * Shows an alphabet-indexed, searchable list of car brands, or of one brand's models, and returns
 * the tapped name to the hosting activity. onAttach injects a presenter bound to this fragment,
 * and onCreateView binds the views and then asks for brands or models depending on the brand
 * argument. The presenter answers through showBrands or showVehicleModels, which wrap the names as
 * CarBrandEntity items, give each one a sort letter, sort them and rebuild the SortAdapter. The
 * search box filters brandEntities into the adapter, the side bar jumps to a letter's section, and
 * a tap sets result 123 or 124 and finishes.
 */
package com.bravevel.driver.module.login.join.carbrand;

import android.content.Context;
import android.content.Intent;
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
import com.bravevel.driver.data.entity.CarBrandEntity;
import com.bravevel.driver.widget.ortlistview.CharacterParser;
import com.bravevel.driver.widget.ortlistview.PinyinComparator;
import com.bravevel.driver.widget.ortlistview.SideBar;
import com.bravevel.driver.widget.ortlistview.SortAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CarBrandFragment extends BaseFragment implements CarBrandContract.View, SortAdapter.OnItemClickListener {
    /**
     * Argument key for the brand string: empty or null means the list shows brands, otherwise it
     * shows the models of that brand.
     */
    private static final String ARGUMENT_BRAND_STR = "JOIN_BRAND_STR";

    /**
     * The brand string is kept in the fragment's arguments so that initData and onItemClick read
     * the same value, and it is restored with the fragment.
     */
    public static CarBrandFragment newInstance(String brandStr) {
        CarBrandFragment fragment = new CarBrandFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_BRAND_STR, brandStr);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled in onAttach through DaggerCarBrandComponent, and it must be set before onCreateView
     * calls presenter.onStart.
     */
    @Inject
    CarBrandPresenter presenter;

    /**
     * The full sorted source list with sort letters. filterBrands searches it, and
     * showBrandEntities replaces it on each non-empty response.
     */
    List<CarBrandEntity> brandEntities = new ArrayList<CarBrandEntity>();

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    @BindView(R.id.list_view)
    ListView list_view;
    /**
     * Stays null until the first non-empty response, so filterBrands and scrollToSection skip the
     * adapter until then.
     */
    SortAdapter adapter;
    @BindView(R.id.ll_city_head)
    LinearLayout llCityHead;
    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.side_text)
    TextView tvSide;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private long lastStopTime;
    String selectedBrand;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the presenter and listeners are set up, because initData uses
        // sidrbar, tvSide and et_city.
        rootView = inflater.inflate(R.layout.fragment_carbrand, container, false);
        ButterKnife.bind(this, rootView);
        presenter.onStart();
        initData();
        setScrollListener();
        return rootView;
    }

    private void initData() {
        // Empty or null picks the brand list; any other text is sent as the brand whose models are
        // loaded.
        String brandStr = (String) getArguments().get(ARGUMENT_BRAND_STR);
        if (TextUtils.isEmpty(brandStr)) {
            // 加载品牌数据
            presenter.loadBrands();
        } else {
            // 加载车型数据
            presenter.loadVehicleModels(brandStr);
        }

        // Both filterBrands and buildEntitiesWithLetters depend on these two objects.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        //设置右侧触摸监听
        sidrbar.setTextView(tvSide);

        // Touching a letter on the side bar moves the list to the first item filed under that
        // letter.
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                scrollToSection(s);
            }
        });

        et_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change of the text, including deleting back to empty, which
                // restores the full list.
                filterBrands(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void scrollToSection(String s) {
        // An empty letter has no first character to look up, so it is ignored.
        if (TextUtils.isEmpty(s)) {
            return;
        }

        if (adapter != null) {
            // A value of -1 means no item has this sort letter, so the list stays where it is.
            int pos = adapter.getPositionForSection(s.charAt(0));

            if (pos != -1) {
                list_view.setSelection(pos);
            }
        }
    }

    private void setScrollListener() {
        list_view.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滚动停止时更新侧边栏选中的字母
                if (SCROLL_STATE_IDLE == scrollState) {
                    // The side bar follows the list only when scrolling stops, so it updates once
                    // per scroll rather than on every onScroll callback.
                    updateSideBarLetter();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterBrands(String filterStr) {
        // An empty filter reuses brandEntities itself. Sorting it again keeps its order, because
        // the list was already sorted when it was built.
        List<CarBrandEntity> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = brandEntities;
        } else {
            filterDateList.clear();
            for (int i = 0; i < brandEntities.size(); i++) {
                String brandName = brandEntities.get(i).getBrandName();
                // An item matches when its name contains the input or its pinyin starts with it.
                // For example, input 宝 matches the name 宝马 through the first test, and the pinyin
                // test compares case exactly as typed.
                if (brandName.indexOf(filterStr.toString()) != -1 ||
                        characterParser.toPinyin(brandName).startsWith(filterStr)) {
                    filterDateList.add(brandEntities.get(i));
                }
            }
        }

        // 根据a-z进行排序
        sortBrands(filterDateList);
        // Before the first response there is no adapter, so only the empty-state views below
        // change.
        if (adapter != null) {
            adapter.setBrands(filterDateList);
        }
        // Views are first reset to the list state, then switched to the empty state when nothing
        // matched.
        tv_empty.setVisibility(View.GONE);
        sidrbar.setVisibility(View.VISIBLE);
        ll_bg.setBackgroundColor(getResources().getColor(R.color.white));
        if (filterDateList.size() <= 0) {
            tv_empty.setVisibility(View.VISIBLE);
            sidrbar.setVisibility(View.GONE);
            ll_bg.setBackgroundColor(getResources().getColor(R.color.app_transparent));
        }
    }

    @OnClick({R.id.tv_cancel})
    public void onClick(View view) {
        // Cancel finishes without calling setResult, so the caller receives the default canceled
        // result.
        switch (view.getId()) {
            case R.id.tv_cancel:
                getActivity().finish();
                break;
        }
    }


    /**
     * 根据a-z进行排序源数据
     *
     * @param brandList
     */
    private void sortBrands(List<CarBrandEntity> brandList) {
        // Sorts in place with PinyinComparator, so the list passed in is reordered.
        Collections.sort(brandList, pinyinComparator);
    }

    @Override
    public void onItemClick(CarBrandEntity cartype) {

        // 123：选择品牌，124：选择车型
        int resultCode;
        // Same rule as CarBrandActivity.start: an empty brand argument gives 123, otherwise 124.
        if (TextUtils.isEmpty((String) getArguments().get(ARGUMENT_BRAND_STR))) {
            resultCode = 123;
        } else {
            resultCode = 124;
        }
        Intent intent = new Intent();
        // Both brands and models return the chosen text under "brandName", because
        // showVehicleModels stores model names in brandName too.
        intent.putExtra("brandName", cartype.getBrandName());
        getActivity().setResult(resultCode, intent);
        getActivity().finish();
    }

    private void updateSideBarLetter() {
        // Takes the sort letter of the top visible row and highlights it on the side bar. Rows
        // that are not CarBrandEntity are skipped.
        int position = list_view.getFirstVisiblePosition();
        Object obj = adapter.getItem(position);
        if (obj instanceof CarBrandEntity) {
            String name = ((CarBrandEntity) obj).getSortLetters();
            sidrbar.setFocusSide(name);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, which comes before onCreateView, so presenter is ready when
        // the view is built. The module passes this fragment to the presenter as its view.
        DaggerCarBrandComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new CarBrandModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("CarBrandFragment", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("CarBrandFragment", "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.v("CarBrandFragment", "onStop");
        lastStopTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("CarBrandFragment", "onDestroy");
        // Notifies the presenter that the fragment is going away; this is the counterpart of
        // presenter.onStart in onCreateView.
        presenter.onDetach();
    }

    @Override
    public void showBrands(List<String> brands) {
        // A null list leaves the screen unchanged, while an empty list reaches showBrandEntities
        // and shows the empty state.
        if (brands != null) {
            Log.v("CarBrandFragment", "setPrandData size=" + brands.size());
            List<CarBrandEntity> brandList = new ArrayList<>();
            for (int index = 0; index < brands.size(); index++) {
                CarBrandEntity brand = new CarBrandEntity();
                brand.setBrandName(brands.get(index));
                brandList.add(brand);
            }
            showBrandEntities(brandList);
        }

    }


    @Override
    public void showVehicleModels(List<String> models) {
        // Model names are wrapped the same way as brands, reusing CarBrandEntity and its brandName
        // field.
        if (models != null) {
            Log.v("CarBrandFragment", "setVehicleModeData size=" + models.size());
            List<CarBrandEntity> brandList = new ArrayList<>();
            for (int index = 0; index < models.size(); index++) {
                CarBrandEntity brand = new CarBrandEntity();
                brand.setBrandName(models.get(index));
                brandList.add(brand);
            }
            showBrandEntities(brandList);
        }

    }

    public void showBrandEntities(List<CarBrandEntity> brands) {

        // Only a non-empty list replaces the data and the adapter. A null or empty list keeps the
        // old brandEntities but shows the empty state.
        if (brands != null && brands.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            sidrbar.setVisibility(View.VISIBLE);
            brandEntities.clear();
            // brandEntities now points to a fresh list that carries sort letters, and filterBrands
            // will search this list.
            brandEntities = buildEntitiesWithLetters(brands);
            // 根据a-z进行排序源数据
            sortBrands(brandEntities);

            // A new adapter is built on every non-empty response, and this fragment is registered
            // for its row clicks.
            adapter = new SortAdapter(getContext(), brandEntities);
            adapter.setOnItemClickListener(this);
            list_view.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            ll_bg.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            sidrbar.setVisibility(View.GONE);
            ll_bg.setBackgroundColor(getResources().getColor(R.color.app_transparent));
        }
    }

    /**
     * Copies each name into a new entity whose sort letter is the uppercased first pinyin
     * character when that character is A to Z, and # otherwise.
     */
    private List<CarBrandEntity> buildEntitiesWithLetters(List<CarBrandEntity> brands) {
        List<CarBrandEntity> entities = new ArrayList<>();
        for (int index = 0; index < brands.size(); index++) {
            CarBrandEntity brand = new CarBrandEntity();
            brand.setBrandName(brands.get(index).getBrandName());
            // 汉字转换成拼音
            String pinyin = characterParser.toPinyin(brands.get(index).getBrandName());
            Log.v("CarBrandFragment", "filledData pinyin=" + (pinyin == null ? "Null" : pinyin.length()));
            String sortString;
            // Example: pinyin starting with b gives B, pinyin starting with a digit such as 7
            // gives #, and empty pinyin also gives #.
            if (pinyin.length() <= 0) {
                sortString = "#";
                brand.setSortLetters(sortString);
            } else {
                sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    brand.setSortLetters(sortString.toUpperCase());
                } else {
                    sortString = "#";
                    brand.setSortLetters(sortString);
                }
            }

            entities.add(brand);
        }
        Log.v("CarBrandFragment", "filledData size=" + brandEntities.size());
        return entities;
    }
}
