/*
 * Runs the vehicle-details step of a driver join flow. It binds views with ButterKnife, copies
 * user input into a JoinMsgEntity taken from the JoinPresenter, and enables the next button only
 * once the required fields are filled. Brand, model, color, area, seats, company, fleet and route
 * are picked through a JoinWheelDialog keyed by a type code from 1 to 8; the set...Options methods
 * store each loaded list and open the dialog, and every pick lands in applyWheelSelection. Picking
 * a new area, company or fleet clears the choices below it in that chain. Dates arrive through
 * showDate, and the next button builds a map for the presenter to submit.
 */
package com.bravevel.driver.module.login.join;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.CompanyEntity;
import com.bravevel.driver.data.entity.FleetEntity;
import com.bravevel.driver.data.entity.JoinMsgEntity;
import com.bravevel.driver.data.entity.OpenRouteEntity;
import com.bravevel.driver.data.entity.OperateEntity;
import com.bravevel.driver.dialog.JoinWheelDialog;
import com.bravevel.driver.module.login.join.carbrand.CarBrandActivity;
import com.bravevel.driver.util.CarNumberUtil;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holder class for the vehicle information step of the join process,
 * handling license details, vehicle details, and company/fleet/route selection.
 */
public class JoinCarPhoneHolder {
    /**
     * Root view of this step; setVisible shows or hides it as a whole.
     */
    private View view;
    private JoinFragment fragment;
    private JoinPresenter presenter;

    @BindView(R.id.tv_btn_next)
    TextView tvBtnNext;
    @BindView(R.id.et_idcard_name)
    EditText etIdcardName;
    @BindView(R.id.et_idcard_num)
    EditText etIdcardNum;
    @BindView(R.id.tv_veh_gain)
    TextView tvVehGain;
    @BindView(R.id.tv_veh_delay)
    TextView tvVehDelay;
    @BindView(R.id.et_veh_car)
    EditText evVehCar;//驾驶证号
    @BindView(R.id.et_veh_motor)
    EditText etVehMotor;//车辆行驶证号
    @BindView(R.id.tv_veh_post)
    TextView tvVehPost;//车辆行驶证发证日
    @BindView(R.id.et_veh_car_plate)
    EditText etVehCarPlate;//车牌号

    @BindView(R.id.tv_car_brand)
    TextView tvCarBrand;//车辆品牌
    @BindView(R.id.tv_car_type)
    TextView tvCarBrandType;//车辆型号
    @BindView(R.id.tv_car_plate_error)
    TextView tvCarPlateError;//请输入正确的车牌号
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;//车辆颜色
    @BindView(R.id.tv_open_area)
    TextView tvOpenArea;//开通运营区域
    @BindView(R.id.ll_seats_view)
    LinearLayout llSeatsView;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_fleet)
    LinearLayout llFleet;

    @BindView(R.id.tv_company)
    TextView tvCompany;//所属公司
    @BindView(R.id.tv_fleet)
    TextView tvFleet;//所属车队
    @BindView(R.id.tv_open_route)
    TextView tvOpenRoute;//运营线路
    @BindView(R.id.ll_open_route)
    LinearLayout llOpenRoute;
    @BindView(R.id.tv_seats)
    TextView tvSeats;//座位数
    /**
     * Display labels for each wheel dialog, in the same order as the lists they were built from.
     * applyWheelSelection indexes them with the position the wheel returns, and a null or empty
     * array makes that wheel do nothing.
     */
    private String[] brandNames;
    private String[] brandTypeNames;
    private String[] areaNames;
    private String[] seatNames;
    private String[] companyNames;
    private String[] fleetNames;
    private String[] carpoolNames;
    /**
     * Last picked wheel positions, passed back to the dialog as its start position.
     * clearDependentFields resets the company, fleet and route positions to 0.
     */
    private int areaIndex;//区域
    private int brandIndex;//品牌
    private int brandTypeIndex;//车型
    private int colorIndex;//颜色
    private int seatIndex;//座位数
    private int companyIndex;
    private int fleetIndex;
    private int carpoolIndex;

    public static final int REQUEST_CODE_FIRST = 123;
    public static final int REQUEST_CODE_SECOND = 124;

    /**
     * Fixed list of thirteen color labels for wheel type 3. The picked label is stored as is in
     * the entity's car color.
     */
    private String[] colorNames = {"白色", "黑色", "灰色", "红色", "橙色", "蓝色",
            "黄色", "绿色", "紫色", "银色", "咖啡色", "青色", "金色",};

    /**
     * Operating areas from the last setAreaOptions call, in the same order as areaNames. They are
     * searched by city name to find the operate uuid for the picked area.
     */
    private List<OperateEntity> operateEntities = new ArrayList<>();
    /**
     * Shared application record. Every edit on this step is written into it, and updateNextButton
     * reads from it alone.
     */
    private JoinMsgEntity joinMsgEntity;
    /**
     * Full entity lists kept with the name arrays, so a picked name can be matched back to its
     * uuid.
     */
    private List<CompanyEntity> companyList;
    private List<FleetEntity> fleetList;
    private List<OpenRouteEntity> openRouteList;
    /**
     * Current date strings, passed to the presenter's date picker as its starting value. showDate
     * fills them.
     */
    private String licenseTime;//领证日期，存到本地
    private String licenseDelayTime;//有效期至，存到本地
    private String vehPostTime;//出证日期，存到本地

    public JoinCarPhoneHolder(View view, JoinFragment joinFragment, JoinPresenter presenter) {
        ButterKnife.bind(this, view);
        this.view = view;
        this.fragment = joinFragment;
        this.presenter = presenter;
        joinMsgEntity = this.presenter.getJoinMsg();
        initViews();
        addTextWatchers();
    }

    private void initViews() {
    }

    /**
     * Keeps the entity in step with the two free-text vehicle fields. Name, id card and license
     * number fields have no watcher here, so typing in them does not change the entity.
     */
    private void addTextWatchers() {
        //行驶证号监听
        etVehMotor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including an empty string, is written through, so clearing the
                // field clears the driving number and disables the button.
                String str = s.toString();
                joinMsgEntity.setDrivingNum(str);
                updateNextButton();
            }
        });

        //车牌号监听
        etVehCarPlate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An invalid plate returns before the entity is written, so the entity keeps its
                // last valid plate while the error text shows and the button is disabled directly.
                // For example, a 6-character input fails the length test and never reaches
                // CarNumberUtil.
                String carPlate = s.toString();
                Log.v("", "etVehCarPlate carPlate=" + carPlate);
                if (carPlate == null || carPlate.length() < 7 || !CarNumberUtil.isCarNumber(carPlate)) {
                    tvBtnNext.setEnabled(false);
                    tvCarPlateError.setVisibility(View.VISIBLE);
                    return;
                } else {
                    tvCarPlateError.setVisibility(View.GONE);
                }
                joinMsgEntity.setPlateNum(carPlate);
                updateNextButton();
            }
        });
    }

    /**
     * Each time the step is shown, the entity is read again from the presenter, so this holder
     * works on whatever record the presenter holds at that moment. Seats, company and fleet rows
     * appear only when the presenter's current step is 4, the same rule updateNextButton uses.
     */
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            joinMsgEntity = presenter.getJoinMsg();//司机申请信息
            llSeatsView.setVisibility(presenter.getCurrentStep() == 4 ? View.VISIBLE : View.GONE);
            llCompany.setVisibility(presenter.getCurrentStep() == 4 ? View.VISIBLE : View.GONE);
            llFleet.setVisibility(presenter.getCurrentStep() == 4 ? View.VISIBLE : View.GONE);
            updateText();
            updateNextButton();
        }
    }

    /**
     * Fills the views from the entity. Calling setText on the two watched EditTexts fires their
     * watchers, which write the same values back and re-run the plate check.
     */
    private void updateText() {
        Log.v("JoinCarPhoneHolder", "updateText joinMsgEntity =" + JSON.toJSONString(joinMsgEntity));
        if (joinMsgEntity.getName() != null) {//客户姓名
            etIdcardName.setText(joinMsgEntity.getName());
        }
        if (joinMsgEntity.getIdcardNum() != null) {//身份证号码
            etIdcardNum.setText(joinMsgEntity.getIdcardNum());
        }
        // When no license number is stored but an id card number is, the id card number is shown
        // and also saved as the license number.
        if (joinMsgEntity.getLicenseNum() != null) {//驾驶证号
            evVehCar.setText(joinMsgEntity.getLicenseNum());
        } else if (joinMsgEntity.getIdcardNum() != null) {
            evVehCar.setText(joinMsgEntity.getIdcardNum());
            joinMsgEntity.setLicenseNum(joinMsgEntity.getIdcardNum());
        }
        // Dates go through showDate rather than a plain setText, so its ordering rule between
        // issue and expiry dates and the local copies used by the pickers are applied on restore
        // as well.
        if (joinMsgEntity.getLicenseTimeStr() != null) {//驾驶证日期
            showDate(joinMsgEntity.getLicenseTimeStr(), 1);
        }
        if (joinMsgEntity.getLicenseExpireTimeStr() != null) {//驾驶证有效期
            showDate(joinMsgEntity.getLicenseExpireTimeStr(), 2);
        }
        if (joinMsgEntity.getDrivingNum() != null) {//车辆行驶证号
            etVehMotor.setText(joinMsgEntity.getDrivingNum());
        }
        if (joinMsgEntity.getDrivingTimeStr() != null) {//车辆行驶证发证日，页面是‘出证日期’
            showDate(joinMsgEntity.getDrivingTimeStr(), 3);
        }
        if (joinMsgEntity.getPlateNum() != null) {//车牌号
            etVehCarPlate.setText(joinMsgEntity.getPlateNum());
        }
        if (joinMsgEntity.getBrandStr() != null) {//车辆品牌
            tvCarBrand.setText(joinMsgEntity.getBrandStr());
            tvCarBrand.setTextColor(fragment.getResources().getColor(R.color.color_212121));
        } else {
            tvCarBrand.setText("请选择品牌");
            tvCarBrand.setTextColor(fragment.getResources().getColor(R.color.color_bdbdbd));
        }
        if (joinMsgEntity.getBrandName() != null) {//车辆型号
            tvCarBrandType.setText(joinMsgEntity.getBrandName());
            tvCarBrandType.setTextColor(fragment.getResources().getColor(R.color.color_212121));
        } else {
            tvCarBrandType.setText("请选择车型");
            tvCarBrandType.setTextColor(fragment.getResources().getColor(R.color.color_bdbdbd));
        }
        if (joinMsgEntity.getCarColor() != null) {//车辆颜色
            tvCarColor.setText(joinMsgEntity.getCarColor());
            tvCarColor.setTextColor(fragment.getResources().getColor(R.color.color_212121));
        } else {
            tvCarColor.setText("请选择车辆颜色");
            tvCarColor.setTextColor(fragment.getResources().getColor(R.color.color_bdbdbd));
        }
        if (joinMsgEntity.getOperateName() != null) {//开通区域
            tvOpenArea.setText(joinMsgEntity.getOperateName());
            tvOpenArea.setTextColor(fragment.getResources().getColor(R.color.color_212121));
        } else {
            tvOpenArea.setText("请选择运营区域");
            tvOpenArea.setTextColor(fragment.getResources().getColor(R.color.color_bdbdbd));
        }
        // From here on the test is TextUtils.isEmpty rather than a null check, because
        // clearDependentFields sets these names to an empty string. An empty name must still show
        // the grey placeholder.
        if (!TextUtils.isEmpty(joinMsgEntity.getCompanyName())) {//所属公司
            tvCompany.setText(joinMsgEntity.getCompanyName());
            tvCompany.setTextColor(fragment.getResources().getColor(R.color.color_212121));
        } else {
            tvCompany.setText("请选择所属公司");
            tvCompany.setTextColor(fragment.getResources().getColor(R.color.color_bdbdbd));
        }
        if (!TextUtils.isEmpty(joinMsgEntity.getFleetName())) {//所属车队
            tvFleet.setText(joinMsgEntity.getFleetName());
            tvFleet.setTextColor(fragment.getResources().getColor(R.color.color_212121));
        } else {
            tvFleet.setText("请选择所属车队");
            tvFleet.setTextColor(fragment.getResources().getColor(R.color.color_bdbdbd));
        }
        if (!TextUtils.isEmpty(joinMsgEntity.getCarpoolName())) {//开通路线
            tvOpenRoute.setText(joinMsgEntity.getCarpoolName());
            tvOpenRoute.setTextColor(fragment.getResources().getColor(R.color.color_212121));
        } else {
            tvOpenRoute.setText("请选择运营线路");
            tvOpenRoute.setTextColor(fragment.getResources().getColor(R.color.color_bdbdbd));
        }
        // A seat count of 0 or less counts as unset and shows the placeholder; otherwise the count
        // is shown with the seat suffix.
        if (joinMsgEntity.getSeats() > 0) {//座位
            tvSeats.setText(joinMsgEntity.getSeats() + "座");
            tvSeats.setTextColor(fragment.getResources().getColor(R.color.color_212121));
        } else {
            tvSeats.setText("请选择座位");
            tvSeats.setTextColor(fragment.getResources().getColor(R.color.color_bdbdbd));
        }
    }

    //品牌
    public void setBrandOptions(List<String> list) {
        // An empty list is ignored, so no dialog opens. Otherwise the labels are copied into
        // brandNames and the brand wheel (type 1) is shown.
        if (list.size() > 0) {
            brandNames = new String[list.size()];
            list.toArray(brandNames);
            showWheelDialog(1, brandNames);
        }
    }

    //车型
    public void setBrandTypeOptions(List<String> list) {
        // No dialog is shown for models: the first model is applied at once through
        // applyWheelSelection(2, 0). An empty list keeps the previous brandTypeNames.
        if (list.size() > 0) {
            brandTypeNames = new String[list.size()];
            list.toArray(brandTypeNames);
            applyWheelSelection(2, 0);
        }
    }

    //运营城市
    public void setAreaOptions(List<OperateEntity> list) {
        // The list is stored even when it is empty, so the later uuid lookup searches the newest
        // list. areaNames is rebuilt only when the list has entries, and the area wheel (type 4)
        // then opens.
        this.operateEntities = list;
        if (list.size() > 0) {
            List<String> datas = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                datas.add(list.get(i).getCityName());
            }
            areaNames = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                areaNames[i] = list.get(i).getCityName();
            }
            showWheelDialog(4, areaNames);
        }
    }

    @OnClick({R.id.tv_btn_next, R.id.tv_car_brand,
            R.id.tv_car_type, R.id.tv_car_color,
            R.id.tv_open_area, R.id.tv_veh_gain,
            R.id.tv_veh_delay, R.id.tv_veh_post,
            R.id.tv_seats, R.id.tv_company,
            R.id.tv_fleet, R.id.tv_open_route})
    public void onClick(View view) {
        // Taps that the fragment judges too quick are dropped before any dialog, picker or load
        // starts.
        if (fragment.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_btn_next://下一步
                Log.v("JoinCarPhoneHolder", "onClick tv_btn_next json= ");
                submitApplyInfo();
                break;
            case R.id.tv_car_brand://品牌待选
                CarBrandActivity.start(fragment.getContext(), "");
                break;
            case R.id.tv_car_type:
                // The model screen opens only after a brand is set, and it is given that brand.
                // The brand tap passes an empty string instead.
                if (!TextUtils.isEmpty(joinMsgEntity.getBrandStr())) {
                    CarBrandActivity.start(fragment.getContext(), joinMsgEntity.getBrandStr());
                }
                break;
            case R.id.tv_car_color:
                showWheelDialog(3, colorNames);
                break;
            case R.id.tv_open_area:
                // Area and seat options are loaded only once. After their arrays are filled, later
                // taps reopen the wheel from the cached labels, while company, fleet and route
                // taps reload each time.
                if (areaNames != null && areaNames.length > 0) {
                    showWheelDialog(4, areaNames);
                } else {
                    presenter.loadOperates();
                }
                break;
            case R.id.tv_veh_gain:
                // The date type code (1, 2 or 3) is the same one showDate receives back; the
                // current local date string is passed as the picker's starting value.
                presenter.showDatePicker(fragment.getContext(), 1, licenseTime, 60);
                break;
            case R.id.tv_veh_delay:
                presenter.showDatePicker(fragment.getContext(), 2, licenseDelayTime, 30);
                break;
            case R.id.tv_veh_post:
                presenter.showDatePicker(fragment.getContext(), 3, vehPostTime, 30);
                break;
            case R.id.tv_seats:
                if (seatNames != null && seatNames.length > 0) {
                    showWheelDialog(5, seatNames);
                } else {
                    presenter.loadSeatCount();
                }
                break;
            case R.id.tv_company://公司
                presenter.loadCompanies();
                break;
            case R.id.tv_fleet:
                // A fleet list is asked for only with a company uuid, and a route list only with a
                // fleet uuid. Missing parents show a toast and stop before any load.
                if (TextUtils.isEmpty(joinMsgEntity.getCompanyUuid())) {
                    fragment.toast("请先选择所属公司");
                    return;
                }
                presenter.loadFleets(joinMsgEntity.getCompanyUuid());
                break;
            case R.id.tv_open_route:
                if (TextUtils.isEmpty(joinMsgEntity.getCompanyUuid())) {
                    fragment.toast("请先选择所属公司");
                    return;
                }
                if (TextUtils.isEmpty(joinMsgEntity.getFleetUuid())) {
                    fragment.toast("请先选择所属车队");
                    return;
                }
                presenter.loadOpenRoutes(joinMsgEntity.getFleetUuid());
                break;
        }
    }

    public void showDate(String time, int type) {
        Log.v("JoinVehicleHolder", "showDate JoinFragment time=" + time + ", type=" + type);
        // An empty time is ignored entirely, and updateNextButton is not called then. Type 1 is
        // the license issue date, 2 its expiry and 3 the driving permit issue date.
        if (!TextUtils.isEmpty(time)) {
            if (type == 1) {
                tvVehGain.setText(time);
                licenseTime = time;
                joinMsgEntity.setLicenseTimeStr(time);
                // Setting the issue date on or after a stored expiry pulls the expiry up to the
                // same date. For example, an issue time of 2000 ms against an expiry of 1000 ms
                // sets the expiry to the issue date.
                if (joinMsgEntity.getLicenseExpireTimeStr() != null) {//驾照有效期
                    long licenTime = TimeUtils.dateToMillis(time);
                    long licenDalay = TimeUtils.dateToMillis(joinMsgEntity.getLicenseExpireTimeStr());
                    Log.v("JoinVehicleHolder", "showDate LicenseTime licenTime=" + licenTime + ", licenDalay=" + licenDalay);
                    if (licenTime >= licenDalay) {//领证日期>有效期的要把有效期改为领证日期
                        tvVehDelay.setText(time);
                        licenseDelayTime = time;
                        joinMsgEntity.setLicenseExpireTimeStr(time);
                    }
                }
            } else if (type == 2) {
                // An expiry on or before the stored issue date is rejected with a toast. The
                // return skips storing it and skips updateNextButton, so the old expiry stays.
                if (joinMsgEntity.getLicenseTimeStr() != null) {//驾照有效期
                    long licenTime = TimeUtils.dateToMillis(joinMsgEntity.getLicenseTimeStr());
                    long licenDalay = TimeUtils.dateToMillis(time);
                    Log.v("JoinVehicleHolder", "showDate DelayTime licenTime=" + licenTime + ", licenDalay=" + licenDalay);
                    if (licenDalay <= licenTime) {//有效期大于领取日期
                        fragment.toast("有效期须大于领证日期");
                        return;
                    }
                }
                tvVehDelay.setText(time);
                licenseDelayTime = time;
                joinMsgEntity.setLicenseExpireTimeStr(time);

            } else if (type == 3) {
                // The driving permit date is written to both the entity's city name and its
                // driving time, as well as to the local copy.
                tvVehPost.setText(time);
                joinMsgEntity.setCityName(time);
                joinMsgEntity.setDrivingTimeStr(time);
                vehPostTime = time;
            }
            // Runs only after a non-empty date has been accepted.
            updateNextButton();
        }
    }

    private void showWheelDialog(final int type, String[] options) {
        // A null or empty list returns without opening a dialog, so a pick can never index an
        // empty array later.
        if (options == null || options.length <= 0) {
            return;
        }
        int index = 0;
        String valueStr = "";
        // Each type gives the dialog its saved start position and the current stored value.
        switch (type) {
            case 1://品牌
                index = brandIndex;
                valueStr = joinMsgEntity.getBrandStr();
                break;
            case 2://车型
                index = brandTypeIndex;
                valueStr = joinMsgEntity.getBrandName();
                break;
            case 3://车辆颜色
                index = colorIndex;
                valueStr = joinMsgEntity.getCarColor();
                break;
            case 4://开通区域
                index = areaIndex;
                valueStr = joinMsgEntity.getOperateName();
                break;
            case 5://座位
                index = seatIndex;
                // The seat count is turned into text, so an unset count reaches the dialog as "0".
                valueStr = "" + joinMsgEntity.getSeats();
                break;
            case 6://公司
                index = companyIndex;
                valueStr = "" + joinMsgEntity.getCompanyName();
                break;
            case 7://车队
                index = fleetIndex;
                valueStr = "" + joinMsgEntity.getFleetName();
                break;
            case 8://路线
                index = carpoolIndex;
                valueStr = "" + joinMsgEntity.getCarpoolName();
                break;
        }
        // A confirmed pick goes through onWheelSelected with the wheel position. Cancel only
        // closes the dialog and leaves the entity as it was.
        new JoinWheelDialog(fragment.getContext(), type, options, index, valueStr, (value, strValue) -> {
            onWheelSelected(type, value, strValue);
        }).setCancelClickListener(dialogInterface -> {
            dismissDialog(dialogInterface);
        }).showCancelButton(true).showConfirmButton(true).show();
    }

    /**
     * Handles a wheel dialog selection by delegating to the shared apply step.
     */
    final void onWheelSelected(int type, int value, String strValue) {
        // Logs the pick and passes only the position on; the label the dialog reports is not used,
        // and the label is read again from the holder's own array.
        Log.v("JoinCarPhoneHolder", "showWheelDialog JoinWheelDialog value=" + value + ", strValue=" + strValue);
        applyWheelSelection(type, value);
    }

    private static void dismissDialog(ExSweetAlertDialog dialogInterface) {
        dialogInterface.dismiss();
    }

    /**
     * Turns a wheel position into a stored choice for the given type code, then re-checks the next
     * button. A missing or empty array for that type returns early, before the button check. A
     * position past the end of the array falls back to 0; for example, position 3 with two brands
     * picks the first brand.
     */
    private void applyWheelSelection(int type, int value) {
        switch (type) {
            case 1://品牌
                if (brandNames == null || brandNames.length <= 0) {
                    return;
                }
                // Picking a brand also asks the presenter for that brand's models;
                // setBrandTypeOptions then applies the first one.
                brandIndex = (value >= brandNames.length) ? 0 : value;
                String name = brandNames[brandIndex];
                if (!TextUtils.isEmpty(name)) {
                    tvCarBrand.setText(name);
                    tvCarBrand.setTextColor(fragment.getResources().getColor(R.color.color_212121));
                    joinMsgEntity.setBrandStr(name);
                    presenter.loadVehicleModels(name);
                }
                break;
            case 2://车型
                if (brandTypeNames == null || brandTypeNames.length <= 0) {
                    return;
                }
                brandTypeIndex = (value < brandTypeNames.length) ? value : 0;
                String name2 = brandTypeNames[brandTypeIndex];
                if (!TextUtils.isEmpty(name2)) {
                    tvCarBrandType.setText(name2);
                    tvCarBrandType.setTextColor(fragment.getResources().getColor(R.color.color_212121));
                    joinMsgEntity.setBrandName(name2);
                }
                break;
            case 3://车辆颜色
                if (colorNames == null || colorNames.length <= 0) {
                    return;
                }
                colorIndex = (value < colorNames.length) ? value : 0;
                String name3 = colorNames[colorIndex];
                if (!TextUtils.isEmpty(name3)) {
                    tvCarColor.setText(name3);
                    tvCarColor.setTextColor(fragment.getResources().getColor(R.color.color_212121));
                    joinMsgEntity.setCarColor(name3);
                }
                break;
            case 4://开通区域
                if (areaNames == null || areaNames.length <= 0) {
                    return;
                }
                areaIndex = (value >= areaNames.length) ? 0 : value;
                String name4 = areaNames[areaIndex];
                Log.v("JoinCarPhoneHolder", "showWheelDialog areaName=" + name4 + ", operateName=" + joinMsgEntity.getOperateName());
                //没有选择相同的城市才重置
                if (TextUtils.isEmpty(joinMsgEntity.getOperateName()) || !TextUtils.equals(joinMsgEntity.getOperateName(), name4)) {
                    clearDependentFields(type);
                }
                if (!TextUtils.isEmpty(name4)) {
                    tvOpenArea.setText(name4);
                    tvOpenArea.setTextColor(fragment.getResources().getColor(R.color.color_212121));
                    joinMsgEntity.setOperateName(name4);
                    //保存operateUuid
                    for (int i = 0; i < operateEntities.size(); i++) {
                        Log.v("JoinCarPhoneHolder", "JoinWheelDialog cityName=" + operateEntities.get(i).getCityName());
                        if (!TextUtils.isEmpty(name4) && name4.equals(operateEntities.get(i).getCityName())) {
                            Log.v("JoinCarPhoneHolder", "JoinWheelDialog getOperateUuid areaName=" + name4);
                            joinMsgEntity.setOperateUuid(operateEntities.get(i).getOperateUuid());
                        }
                    }
                }
                break;
            case 5://座位
                if (seatNames == null || seatNames.length <= 0) {
                    return;
                }
                seatIndex = (value < seatNames.length) ? value : 0;
                String name5 = seatNames[seatIndex];
                if (!TextUtils.isEmpty(name5)) {
                    tvSeats.setText(name5 + "座");
                    tvSeats.setTextColor(fragment.getResources().getColor(R.color.color_212121));
                    // Seat labels come from setSeatOptions as plain numbers such as "5", so they
                    // parse straight back into the seat count.
                    joinMsgEntity.setSeats(Integer.valueOf(name5));
                }
                break;
            case 6://公司
                if (companyNames == null || companyNames.length <= 0) {
                    return;
                }
                companyIndex = (value >= companyNames.length) ? 0 : value;
                String name6 = companyNames[companyIndex];
                //没有选择相同的公司才重置
                if (TextUtils.isEmpty(joinMsgEntity.getCompanyName()) || !TextUtils.equals(joinMsgEntity.getCompanyName(), name6)) {
                    clearDependentFields(type);
                }
                if (!TextUtils.isEmpty(name6)) {
                    tvCompany.setText(name6);
                    tvCompany.setTextColor(fragment.getResources().getColor(R.color.color_212121));
                    joinMsgEntity.setCompanyName(name6);
                    //保存公司uuid
                    for (int i = 0; companyList != null && i < companyList.size(); i++) {
                        if (TextUtils.equals(name6, companyList.get(i).getCompanyName())) {
                            joinMsgEntity.setCompanyUuid(companyList.get(i).getUuid());
                        }
                    }
                }
                break;
            case 7://车队
                if (fleetNames == null || fleetNames.length <= 0) {
                    return;
                }
                // Same pattern as the company: a changed fleet clears only the route, and the
                // fleet uuid comes from the last name match in fleetList.
                fleetIndex = (value >= fleetNames.length) ? 0 : value;
                String name7 = fleetNames[fleetIndex];
                //没有选择相同的车队才重置
                if (TextUtils.isEmpty(joinMsgEntity.getFleetName()) || !TextUtils.equals(joinMsgEntity.getFleetName(), name7)) {
                    clearDependentFields(type);
                }
                if (!TextUtils.isEmpty(name7)) {
                    tvFleet.setText(name7);
                    tvFleet.setTextColor(fragment.getResources().getColor(R.color.color_212121));
                    joinMsgEntity.setFleetName(name7);
                    //保存车队uuid
                    for (int i = 0; fleetList != null && i < fleetList.size(); i++) {
                        if (TextUtils.equals(name7, fleetList.get(i).getFleetName())) {
                            joinMsgEntity.setFleetUuid(fleetList.get(i).getUuid());
                        }
                    }
                }
                break;
            case 8://路线
                if (carpoolNames == null || carpoolNames.length <= 0) {
                    return;
                }
                // Route is the end of the chain, so nothing is cleared. Its uuid comes from the
                // last match in openRouteList by carpool name.
                carpoolIndex = (value >= carpoolNames.length) ? 0 : value;
                String name8 = carpoolNames[carpoolIndex];
                if (!TextUtils.isEmpty(name8)) {
                    tvOpenRoute.setText(name8);
                    tvOpenRoute.setTextColor(fragment.getResources().getColor(R.color.color_212121));
                    joinMsgEntity.setCarpoolName(name8);
                    //保存路线uuid
                    for (int i = 0; openRouteList != null && i < openRouteList.size(); i++) {
                        if (TextUtils.equals(name8, openRouteList.get(i).getCarpoolName())) {
                            joinMsgEntity.setCarpoolUuid(openRouteList.get(i).getCarpoolUuid());
                        }
                    }
                }
                break;
        }
        // Reached by every type that passed its array check, including a pick whose label was
        // empty and left the entity unchanged.
        updateNextButton();
    }

    private void submitApplyInfo() {
        // The map is built from the presenter's entity, not from this holder's field. Both are
        // logged so the two can be compared.
        JoinMsgEntity entity = presenter.getJoinMsg();
        Log.v("JoinCarPhoneHolder", "addDriverApplyInfo joinMsgEntity=" + joinMsgEntity
                + ", entity=" + entity + ", OperateUuid=" + entity.getOperateUuid());

        Map<String, Object> data = new HashMap<>();
        data.put("mobile", entity.getMobile());
        data.put("name", entity.getName());
        data.put("idcardNum", entity.getIdcardNum());
        // Only the id card picture is left out of the map when it is empty. Every other key is put
        // even if its value is null.
        if (!TextUtils.isEmpty(entity.getIdcardPic())) {
            data.put("idcardPic", entity.getIdcardPic());
        }
        data.put("idcardFrontPic", entity.getIdcardFrontPic());
        data.put("idcardReversePic", entity.getIdcardReversePic());
        data.put("licensePic", entity.getLicensePic());
        data.put("carPic", entity.getCarPic());
        data.put("drivingPic", entity.getDrivingPic());
        data.put("license_reverse_pic", entity.getLicense_reverse_pic());//驾驶证反面照
        data.put("transportationWarrant", entity.getTransportationWarrant());//道路运输证
        data.put("qualityCertificatePic", entity.getQualityCertificatePic());//车辆行驶证照（检验合格证明）
        data.put("licensePic", entity.getLicensePic());//驾驶证正面照

        data.put("licenseNum", entity.getLicenseNum());
        data.put("licenseTimeStr", entity.getLicenseTimeStr());
        data.put("licenseExpireTimeStr", entity.getLicenseExpireTimeStr());
        data.put("drivingNum", entity.getDrivingNum());
        data.put("drivingTimeStr", entity.getDrivingTimeStr());
        data.put("plateNum", entity.getPlateNum());
        // Brand and model are sent joined by a slash. For example, brand "A" with model "B" is
        // sent as "A/B".
        data.put("brandName", entity.getBrandStr() + "/" + entity.getBrandName());
        data.put("carColor", entity.getCarColor());
        data.put("operateUuid", entity.getOperateUuid());
        data.put("inviteCode", entity.getInviteCode());
        data.put("type", entity.getType());

        // Company and fleet uuids are sent as strings built by concatenation, while seats is sent
        // as the stored int.
        data.put("companyUuid", "" + entity.getCompanyUuid());
        data.put("fleetUuid", "" + entity.getFleetUuid());

        data.put("seats", entity.getSeats());
        Log.v("JoinCarPhoneHolder", "onClick tv_btn_next json= " + JSON.toJSONString(entity));
        presenter.submitApplyInfo(data);
    }

    /**
     * Moves the flow to the completion view only on success. On failure this holder changes
     * nothing.
     */
    public void showJoinComplete(boolean isSuccess) {
        if (isSuccess) {
            presenter.setViewType(JoinViewType.JOIN_COMPLETE);
        }
    }

    private void updateNextButton() {
        // The button is disabled first, then enabled only when every check passes. The base rule
        // needs three dates, driving number, plate, brand, model, color, area name and a car
        // picture. When the current step is 4 it also needs a non-zero seat count, a company name
        // and a fleet name. Route selection is never required here.
        tvBtnNext.setEnabled(false);
        if (!TextUtils.isEmpty(joinMsgEntity.getLicenseTimeStr())
                && !TextUtils.isEmpty(joinMsgEntity.getLicenseExpireTimeStr())
                && !TextUtils.isEmpty(joinMsgEntity.getDrivingTimeStr())
                && !TextUtils.isEmpty(joinMsgEntity.getDrivingNum())
                && !TextUtils.isEmpty(joinMsgEntity.getPlateNum())
                && !TextUtils.isEmpty(joinMsgEntity.getBrandStr())
                && !TextUtils.isEmpty(joinMsgEntity.getBrandName())
                && !TextUtils.isEmpty(joinMsgEntity.getCarColor())
                && !TextUtils.isEmpty(joinMsgEntity.getOperateName())
                && (presenter.getCurrentStep() != 4 || (
                joinMsgEntity.getSeats() != 0
                        && !TextUtils.isEmpty(joinMsgEntity.getCompanyName())
                        && !TextUtils.isEmpty(joinMsgEntity.getFleetName())))
                && !TextUtils.isEmpty(joinMsgEntity.getCarPic())) {
            tvBtnNext.setEnabled(true);
        }
    }

    /**
     * 品牌回调
     */
    public void onCarBrandSelected(String selCarBrand) {
        Log.v("JoinCarPhoneHolder", "CarBrandFragment 123 selCarBrand carBrand=" + selCarBrand);
        // An empty brand is ignored. Otherwise the brand is stored and its models are loaded,
        // which leads to setBrandTypeOptions picking the first model.
        if (!TextUtils.isEmpty(selCarBrand)) {
            tvCarBrand.setTextColor(fragment.getResources().getColor(R.color.color_212121));
            tvCarBrand.setText(selCarBrand);
            joinMsgEntity.setBrandStr(selCarBrand);
            presenter.loadVehicleModels(selCarBrand);
            updateNextButton();
        }
    }

    /**
     * 车型回调
     */
    public void onCarBrandTypeSelected(String selCarBrandType) {
        // Applies the model with no empty check, so an empty value clears the stored model and the
        // button re-check then disables next.
        tvCarBrandType.setTextColor(fragment.getResources().getColor(R.color.color_212121));
        tvCarBrandType.setText(selCarBrandType);
        joinMsgEntity.setBrandName(selCarBrandType);
        updateNextButton();
    }

    /**
     * 设置座位数
     */
    public void setSeatOptions(int maxSeat) {
        // Builds seat labels from 5 up to maxSeat. For example, maxSeat 7 gives 7 - 5 + 1 = 3
        // labels "5", "6", "7"; any maxSeat of 5 or less gives just "5".
        int maxIndex = maxSeat > 5 ? maxSeat - 5 + 1 : 1;
        seatNames = new String[maxIndex];
        for (int i = 0; i < seatNames.length; i++) {
            seatNames[i] = (i + 5) + "";
        }
        showWheelDialog(5, seatNames);
    }

    public void setCompanyOptions(List<CompanyEntity> companyEntities) {
        // A null list returns early. An empty list still replaces the stored list and names, and
        // showWheelDialog then opens nothing.
        if (companyEntities == null || companyEntities.size() < 0) {
            return;
        }
        // The entity list and the name array keep the same order, so the wheel position and the
        // uuid lookup refer to the same company.
        companyList = companyEntities;
        companyNames = new String[companyEntities.size()];
        for (int i = 0; i < companyEntities.size(); i++) {
            companyNames[i] = companyEntities.get(i).getCompanyName();
        }
        showWheelDialog(6, companyNames);
    }

    public void setFleetOptions(List<FleetEntity> fleetEntities) {
        if (fleetEntities == null || fleetEntities.size() < 0) {
            return;
        }
        fleetList = fleetEntities;
        fleetNames = new String[fleetEntities.size()];
        for (int i = 0; i < fleetEntities.size(); i++) {
            fleetNames[i] = fleetEntities.get(i).getFleetName();
        }
        showWheelDialog(7, fleetNames);
    }

    public void setCarpoolOptions(List<OpenRouteEntity> openRouteEntities) {
        if (openRouteEntities == null || openRouteEntities.size() < 0) {
            return;
        }
        openRouteList = openRouteEntities;
        carpoolNames = new String[openRouteEntities.size()];
        for (int i = 0; i < openRouteEntities.size(); i++) {
            carpoolNames[i] = openRouteEntities.get(i).getCarpoolName();
        }
        showWheelDialog(8, carpoolNames);
    }

    //清除关联公司、车队、路线
    private void clearDependentFields(int type) {
        // Clears the choices that depend on the given type: area (4) resets company, fleet and
        // route; company (6) resets fleet and route; fleet (7) resets route. Each cleared entry
        // gets empty uuid and name, the grey placeholder text and a wheel position of 0. Other
        // types only re-check the button.
        switch (type) {
            case 4:
                joinMsgEntity.setCompanyUuid("");
                joinMsgEntity.setCompanyName("");
                tvCompany.setText("请选择所属公司");
                tvCompany.setTextColor(fragment.getResources().getColor(R.color.color_bdbdbd));
                joinMsgEntity.setFleetUuid("");
                joinMsgEntity.setFleetName("");
                tvFleet.setText("请选择所属车队");
                tvFleet.setTextColor(fragment.getResources().getColor(R.color.color_bdbdbd));
                joinMsgEntity.setCarpoolUuid("");
                joinMsgEntity.setCarpoolName("");
                tvOpenRoute.setText("请选择运营线路");
                tvOpenRoute.setTextColor(fragment.getResources().getColor(R.color.color_bdbdbd));
                companyIndex = 0;
                fleetIndex = 0;
                carpoolIndex = 0;
                break;
            case 6:
                joinMsgEntity.setFleetUuid("");
                joinMsgEntity.setFleetName("");
                tvFleet.setText("请选择所属车队");
                tvFleet.setTextColor(fragment.getResources().getColor(R.color.color_bdbdbd));
                joinMsgEntity.setCarpoolUuid("");
                joinMsgEntity.setCarpoolName("");
                tvOpenRoute.setText("请选择运营线路");
                tvOpenRoute.setTextColor(fragment.getResources().getColor(R.color.color_bdbdbd));
                fleetIndex = 0;
                carpoolIndex = 0;
                break;
            case 7:
                joinMsgEntity.setCarpoolUuid("");
                joinMsgEntity.setCarpoolName("");
                tvOpenRoute.setText("请选择运营线路");
                tvOpenRoute.setTextColor(fragment.getResources().getColor(R.color.color_bdbdbd));
                carpoolIndex = 0;
                break;
        }
        // Cleared company or fleet names fail the step 4 check, so this can disable next until
        // they are picked again.
        updateNextButton();
    }
}
