/*
 * Lets the driver search for a destination and returns the chosen address to the calling screen.
 * On creation it injects the presenter and takes the default province and city from it. It also
 * wires the list adapter, the row click handler and a text watcher that sends each non-empty
 * trimmed keyword to the presenter, which answers through showAddresses. On every resume the list
 * is refilled with past destinations read from a private XML file. Picking an address returns it
 * as the result, moves it to the front of that file, and finishes the activity.
 */
package com.bravevel.driver.module.immediate.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravevel.adapter.OnClickListener;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.immediate.search.di.DaggerSearchDestinationComponent;
import com.bravevel.driver.module.immediate.search.di.SearchDestinationModule;
import com.bravevel.driver.module.order.address.ChangeAddrAdapter;
import com.bravevel.driver.module.order.address.CitiesActivity;
import com.bravevel.driver.module.vo.AddressVO;
import com.bravevel.utils.TypeUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class SearchDestinationActivity extends BaseActivity implements SearchDestinationContract.View {
    public static final String EXTRA_ADDRESS ="address";
    /**
     * Request code that onActivityResult checks to pick out the city picker's reply from other
     * results.
     */
    private static final int REQUEST_CITY = 0x42;
    @BindView(R.id.tv_activity_destination_city)
    TextView tvCity;
    @BindView(R.id.et_activity_destination_input)
    EditText etInput;
    @BindView(R.id.list_activity_destination)
    RecyclerView list;
    @BindView(R.id.iv_activity_destination_empty)
    ImageView ivEmpty;
    private ChangeAddrAdapter adapter;
    @Inject
    SearchDestinationPresenter presenter;
    /**
     * Current search area. It starts from the presenter's defaults and is replaced by the city
     * picker's result.
     */
    private String province, city;

    /**
     * Element names and file name of the destination history XML. saveAddress and
     * loadSavedAddresses must use the same names, or saved entries stop loading.
     */
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_ADDRESS_DETAIL = "addressDetail";
    private static final String KEY_LAT = "lat";
    private static final String KEY_LNG = "lng";
    private static final String ROOT_TAG = "iishi_city";
    private static final String CITY_TAG = "city";
    private static final String CITY_FILE_NAME = "tx_driver_jishi_city.xml";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination);
        // Views are bound before injection and before the adapter setup below, which uses list and
        // ivEmpty.
        ButterKnife.bind(this);
        DaggerSearchDestinationComponent
                .builder()
                .appComponent(getDaggerComponent())
                .searchDestinationModule(new SearchDestinationModule(this))
                .build()
                .inject(this);
        // Read only after inject(this), because the presenter field is null until then.
        province = presenter.getProvince();
        city = presenter.getCity();
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChangeAddrAdapter(this, R.layout.item_change_addr);
        list.setAdapter(adapter);
        adapter.setEmptyView(ivEmpty);
        // The adapter passes the clicked item as an Object. It is cast to AddressVO because the
        // adapter is only ever filled with AddressVO lists in this class.
        adapter.setOnClickListener(R.id.layout_item, new OnClickListener() {
            @Override
            public void onClick(int position, View view, Object object) {
                SearchDestinationActivity.this.onAddressSelected(position, view, (AddressVO) object);
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is trimmed, so input of only spaces clears the list instead of
                // searching. For example, "  " becomes empty and no query is sent. Every other
                // edit starts a new search in the current city.
                String keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    SearchDestinationActivity.this.adapter.clear();
                } else {
                    presenter.search(city, keyword);
                }
            }
        });
    }

    private void onAddressSelected(int position, View view, AddressVO addr) {
        // An address without coordinates is not returned. The toast reports this and the screen
        // stays open so the driver can choose again.
        if (addr == null || addr.getLatLng() == null) {
            toast("未获取到地址坐标");
            return;
        }
        Intent intent = new Intent();
        // The result is set before finish() so the caller receives it in its onActivityResult.
        intent.putExtra(EXTRA_ADDRESS, addr);
        setResult(RESULT_OK, intent);

        // Saved before finish() so the updated history is on disk the next time this screen
        // resumes.
        saveAddress(addr);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.v("", "SearchDestinationActivity onResume");
        // Replaces the list with the saved history on every resume, including the return from the
        // city picker. A search rerun there shows its results once the presenter answers.
        adapter.setAll(loadSavedAddresses());
    }

    @OnClick(R.id.tv_activity_destination_city)
    public void onViewClicked() {
        CitiesActivity.startForResult(this, province, city, REQUEST_CITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled picker and replies to other requests. The data intent is read only
        // after this check passes.
        if (resultCode != RESULT_OK || REQUEST_CITY != requestCode) {
            return;
        }
        // These extra keys must match what the city picker puts in its result; otherwise province
        // and city become null.
        province = data.getStringExtra("PROVINCE");
        city = data.getStringExtra("CITY");
        tvCity.setText(TypeUtil.getValue(city));
        // Reruns the current keyword in the newly chosen city, so the results follow the city
        // change without the driver retyping.
        String keyword = etInput.getEditableText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            presenter.search(city, keyword);
        }

    }

    @Override
    public void showAddresses(List<AddressVO> list) {
        // Replaces whatever the list showed before, whether history or earlier results.
        adapter.setAll(list);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Saves the selected address at the top of the destination history file.
     *
     * @param addr the selected address
     */
    private void saveAddress(AddressVO addr) {
        Environment.getExternalStorageDirectory().getPath();

        // Read all saved addresses so the new one can be put in front of them
        List<AddressVO> addrList = loadSavedAddresses();
        // Drops an earlier entry of the same address so it is not stored twice
        if (removeMatchingAddress(addrList, addr)) {
        }

        // Newest entries go first. For example, with history [A, B], selecting B removes the older
        // B and gives [B, A].
        addrList.add(0, addr);

        try {
            XmlSerializer serializer = Xml.newSerializer();
            // MODE_PRIVATE replaces the file's contents, so the whole list is written each time
            // rather than appended.
            FileOutputStream fOutUnicode = openFileOutput(CITY_FILE_NAME, MODE_PRIVATE);
            serializer.setOutput(fOutUnicode, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, ROOT_TAG);
            for (int i = 0; i < addrList.size(); i++) {
                AddressVO temAddr = addrList.get(i);
                String address = temAddr.getAddress();
                String addressDetail = temAddr.getAddressDetail();
                // Missing coordinates are written as 0.0, and loadSavedAddresses reads them back
                // as 0.0. A null coordinate therefore becomes zero after a round trip.
                double lat = 0;
                if (temAddr.getLat() != null) {
                    lat = temAddr.getLat();
                }
                double lng = 0;
                if (temAddr.getLng() != null) {
                    lng = temAddr.getLng();

                }

                serializer.startTag(null, CITY_TAG);
                // Every entry gets id 0. The loader parses this first attribute as an integer, so
                // the two methods must stay in step.
                serializer.attribute(null, "id", String.valueOf(0));
                serializer.startTag(null, KEY_ADDRESS);
                serializer.text(address);
                serializer.endTag(null, KEY_ADDRESS);

                serializer.startTag(null, KEY_ADDRESS_DETAIL);
                serializer.text(addressDetail);
                serializer.endTag(null, KEY_ADDRESS_DETAIL);

                serializer.startTag(null, KEY_LAT);
                serializer.text(String.valueOf(lat));
                serializer.endTag(null, KEY_LAT);

                serializer.startTag(null, KEY_LNG);
                serializer.text(String.valueOf(lng));
                serializer.endTag(null, KEY_LNG);

                serializer.endTag(null, CITY_TAG);
            }
            serializer.endTag(null, ROOT_TAG);
            serializer.endDocument();
        } catch (Exception e) {
            Log.v("", "restoregeCity Error ");
            e.printStackTrace();
        }
    }

    /**
     * 读取历史填写的目的地列表
     *
     * @return the saved addresses, an empty list if none could be read
     */

    private List<AddressVO> loadSavedAddresses() {
        // Stays null until the root tag is seen. A missing file, or one without the root element,
        // therefore ends in the empty list returned below.
        List<AddressVO> addrList = null;
        try { // that parse address list from disk
            XmlPullParser parser = Xml.newPullParser();
            FileInputStream saveEs = openFileInput(CITY_FILE_NAME);
            parser.setInput(saveEs, "utf-8");

            int eventType = parser.getEventType();
            AddressVO temAddr = null;
            // The pull loop works like this: a city start tag opens a new AddressVO, the child
            // tags fill it through nextText(), and the city end tag appends it.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:

                        break;
                    case XmlPullParser.START_TAG:

                        if (parser.getName().equals(ROOT_TAG)) {
                            addrList = new ArrayList<>();
                        } else if (parser.getName().equals(CITY_TAG)) {
                            temAddr = new AddressVO();
                            // The parsed value is not kept. A non-numeric first attribute throws
                            // and stops the load, and the entries read before that point are still
                            // returned.
                            Integer.parseInt(parser.getAttributeValue(0));

                        } else if (parser.getName().equals(KEY_ADDRESS)) {
                            // nextText() leaves the parser on this element's end tag, so the
                            // END_TAG case below only acts on city tags.
                            String address = parser.nextText();
                            temAddr.setAddress(address);
                        } else if (parser.getName().equals(KEY_ADDRESS_DETAIL)) {
                            String addDetail = parser.nextText();
                            temAddr.setAddressDetail(addDetail);
                        } else if (parser.getName().equals(KEY_LAT)) {
                            String temLa = parser.nextText();
                            // An empty coordinate element loads as 0.0 instead of failing in
                            // Double.valueOf.
                            if (TextUtils.isEmpty(temLa)) {
                                temAddr.setLat(0.0);
                            } else {
                                temAddr.setLat(Double.valueOf(temLa));
                            }

                        } else if (parser.getName().equals(KEY_LNG)) {
                            String temLn = parser.nextText();
                            if (TextUtils.isEmpty(temLn)) {
                                temAddr.setLng(0.0);
                            } else {
                                temAddr.setLng(Double.valueOf(temLn));
                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:

                        if (parser.getName().equals(CITY_TAG)) {
                            // Appends each completed entry in file order, which keeps the
                            // newest-first order that saveAddress wrote.
                            addrList.add(temAddr);
                            temAddr = null;
                        }
                        break;

                }
                eventType = parser.next();
            }
            for (AddressVO addr : addrList) {
                Log.d("", "parseCityXml Xml Date: " + addr.toString());
            }
        } catch (Exception e) {
            Log.v("", "parseCityXml error !!!");
            e.printStackTrace();
        }
        // Callers never receive null. They get either the parsed entries or an empty list.
        return addrList == null ? new ArrayList<AddressVO>() : addrList;
    }

    /**
     * Removes only the first entry whose address, detail, latitude and longitude all equal those
     * of the given address, and reports whether one was removed. Null or empty input removes
     * nothing. The coordinates compare as Double objects, so 22.5 matches 22.5 but not 22.50001.
     * Returning right after the removal keeps the index loop valid.
     */
    private boolean removeMatchingAddress(List<AddressVO> addresses, AddressVO itemCar) {
        if (itemCar == null || addresses == null || addresses.size() == 0) {
            return false;
        }
        for (int i = 0; i < addresses.size(); i++) {
            AddressVO temAddr = addresses.get(i);
            String prvAddr = itemCar.getAddress();
            String prvAddrDtl = itemCar.getAddressDetail();
            Double prvLat = itemCar.getLat();
            Double prvLng = itemCar.getLng();
            String temAddress = temAddr.getAddress();
            String temAddressDetail = temAddr.getAddressDetail();
            Double temLat = temAddr.getLat();
            Double temLng = temAddr.getLng();
            if (prvAddr.equals(temAddress) && prvAddrDtl.equals(temAddressDetail) && (prvLat.equals(temLat) && (prvLng.equals(temLng)))) {
                addresses.remove(i);
                return true;
            }
        }
        return false;
    }
}
