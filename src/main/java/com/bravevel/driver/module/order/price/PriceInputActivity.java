/*
 * Screen where a driver sets an order's final fare: the typed price plus highway, bridge and
 * parking extras is added to the server-supplied total and shown live, and sliding the slide
 * control sends the values to the presenter. onCreate binds views, injects the presenter, reads
 * the order uuid and an optional OrderVO from the intent, and wires watchers so that every edit
 * ends in updateTotalPrice. The presenter answers through the View methods, and three of them
 * (onOrderComplete, onOrderStatusChanged, onOrderUpdated) navigate elsewhere and finish this
 * screen. Event bus registration spans onCreate to onDestroy, while presenter.onStart and onDetach
 * follow onResume and onStop.
 */
package com.bravevel.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravevel.driver.R;
import com.bravevel.driver.common.AppConfig;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.data.entity.OrderCostEntity;
import com.bravevel.driver.event.OrderEvent;
import com.bravevel.driver.module.order.price.dagger.DaggerPriceInputComponent;
import com.bravevel.driver.module.order.price.dagger.PriceInputModule;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.module.vo.PassengerVO;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.driver.widget.PlusMinusView;
import com.bravevel.driver.widget.slide.SlideView;
import com.bravevel.utils.GlideCircleTransform;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.PhoneUtil;
import com.bravevel.utils.SpannableWrap;
import com.bravevel.utils.ToastUtil;
import com.bravevel.utils.TypeUtil;
import com.bravevel.view.HeadView;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import java.io.Serializable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PriceInputActivity extends BaseActivity implements PriceInputContract.View {

    private static final int DEFAULT_VALUE = 1;

    private static final int MAX_ITEM_COUNT = 4;

    @Inject
    PriceInputPresenter presenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.pm_highway)
    PlusMinusView mPmHighway;
    @BindView(R.id.pm_bridge)
    PlusMinusView mPmBridge;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.pm_parking)
    PlusMinusView mPmParking;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.et_price)
    EditText mEtPrice;

    @BindView(R.id.slide_view)
    SlideView mSlideView;

    /**
     * Null until showCost arrives; updateTotalPrice counts null as 0, but onOrderUpdated passes it
     * on as it is.
     */
    Double totalFare;

    private ExSweetAlertDialog progressDialog;

    private Context context;

    /**
     * Highway, bridge and parking extras start at 0.0, are set by their PlusMinusView input
     * watchers, are summed into the shown total and are sent as they are by submitPrice.
     */
    private double highwayFee;

    private double bridgeFee;

    private double parkingFee;

    PriceDetailAdapter adapter;

    PassengerVO passenger;

    String busiUuid;

    String orderUuid;

    OrderVO order;

    boolean destroyed;

    /**
     * orderVO may be null; then address, passenger and busiUuid stay unset and the header's right
     * view does nothing.
     */
    public static void start(Context context, String orderUUID, OrderVO orderVO) {
        Intent intent = new Intent(context, PriceInputActivity.class);
        intent.putExtra("ORDER_UUID", orderUUID);
        if (orderVO != null) {
            intent.putExtra("PARAMS", orderVO);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_price_input);
        ButterKnife.bind(this);
        // Fills presenter, which stays null until this line, so it must run before the presenter
        // calls further down.
        DaggerPriceInputComponent.builder().appComponent(getDaggerComponent()).priceInputModule(new PriceInputModule(this)).build().inject(this);
        context = this;

        mHeadView.setLeftVisibility(false);

        mHeadView.getLeftView().setOnClickListener(this::onLeftClick);
        mHeadView.getRightTextView().setOnClickListener(this::onRightClick);

        adapter = new PriceDetailAdapter(this, R.layout.item_order_cost);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        mSlideView.setOnSlideListener(this::submitPrice);

        mEtPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String price_Str = s.toString();
                String price_new_str = formatPrice(price_Str);

                if (!price_Str.equals(price_new_str)) {
                    mEtPrice.setText(price_new_str);
                }
                mEtPrice.setSelection(mEtPrice.getText().length());

                Log.v("", "setCurrent_Value price str=" + price_new_str);

                updateTotalPrice();
            }
        });

        // The uuid reaches the presenter before it registers on the event bus.
        orderUuid = getIntent().getStringExtra("ORDER_UUID");

        presenter.setOrderUuid(orderUuid);

        presenter.registerEventBus();

        Serializable serializable = getIntent().getSerializableExtra("PARAMS");

        if (serializable != null) {
            order = (OrderVO) serializable;
            passenger = order.passenger;
            busiUuid = order.getBusiUuid();
        }

        // Both methods accept null, so a missing PARAMS extra leaves these views empty.
        showAddressInfo(order);

        showPassenger(passenger);

        initPlusMinusViews();
    }


    private void onLeftClick(View view) {
        presenter.contToServer();
    }

    private void onRightClick(View view) {
        if (order != null) {
            Navigate.openOrderDetail(this, order.uuid, order);
        }
    }

    /**
     * Sends the trimmed raw text, not the parsed number, alongside the three extras.
     */
    final void submitPrice() {

        String price = mEtPrice.getEditableText().toString().trim();

        presenter.updateFare(price, highwayFee, bridgeFee, parkingFee);
    }

    @Override
    protected void onResume() {
        super.onResume();

        presenter.onStart();

        // Lets a screen that returns to the foreground be slid again. The presenter can also reset
        // it through resetSlideView.
        resetSlideView();

        Log.v("PriceInputActivity", "onResume");

        // INVISIBLE hides the phone icon but keeps its layout space.
        if (order != null && order.typeTime == 3) {
            mIvPhone.setVisibility(View.INVISIBLE);
        } else {
            mIvPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        presenter.onDetach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        destroyed = true;

        presenter.unregisterEventBus();
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回
    }

    @OnClick({R.id.tv_rule, R.id.iv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                MyConfig myConfig = ParseUtils.getInstance().getConfig();
                if (myConfig == null || TextUtils.isEmpty(myConfig.getPriceRules())) {
                    toast("未获取到计价规则");
                    return;
                }
                // Rules URL with appid, busiUuid and isDriver=2, and orderUuid only when it is
                // non-empty. Without an OrderVO, busiUuid is null and string concatenation writes
                // "null". The "?" assumes the configured URL has no query yet.
                String myConfig_priceRules = myConfig.getPriceRules() + ("?appid=" + AppConfig.APP_ID)
                        + "&busiUuid=" + this.busiUuid
                        + "&isDriver=2"
                        + (TextUtils.isEmpty(orderUuid) ? "" : ("&orderUuid=" + orderUuid));

                WebActivity.start(this, myConfig_priceRules, "计价规则");

                break;
            case R.id.iv_phone:
                // With no passenger the dialer opens with an empty number. Otherwise the presenter
                // requests a masked number for this order.
                if (passenger == null) {
                    PhoneUtil.dial(this, "");
                } else {
                    presenter.requestSecretPhone(orderUuid);
                }
                break;
        }
    }

    @Override
    public void showPassenger(PassengerVO passengerVO) {
        if (passengerVO != null) {
            // The avatar is loaded only when the face URL is non-empty, cropped to a circle, with
            // a placeholder if loading fails.
            if (!TextUtils.isEmpty(passengerVO.face)) {
                Glide.with(this).load(passengerVO.face).error(R.drawable.my_siji_zhanwei).transform(
                        new GlideCircleTransform(this)
                ).into(mIvAvatar);
            }
            String passengerPhoneEnd = passengerVO.getPassengerPhoneEnd();
            mTvInfo.setText(TextUtils.isEmpty(passengerPhoneEnd) ? "" : "尾号" + passengerPhoneEnd);
        }
    }

    @Override
    public void showCost(OrderCostEntity costEntity) {
        // totalFare is stored before the recompute so the shown total includes it.
        totalFare = TypeUtil.getValue(costEntity.totalFare);
        updateTotalPrice();

        adapter.setAll(costEntity.costItemBean);
    }

    @Override
    public void onOrderComplete(OrderVO orderVO, double realPrice) {
        SpeechUtil.speakResource(this, R.string.speech_order_complete);

        // Other screens get the completion event with the final price before this one opens the
        // order detail and closes.
        EventBus.getDefault().post(new OrderEvent(1, orderVO.uuid, realPrice));
        Navigate.openOrderDetail(this, orderVO.uuid, orderVO);
        finish();
    }

    @Override
    public void resetSlideView() {
        mSlideView.reset();
    }

    @Override
    public void showAddressInfo(OrderVO orderVO) {
        if (orderVO != null) {
            Log.v("", "showAddressInfo orderVO.originAddress=" + orderVO.originAddress + ", orderVO.destAddress=" + orderVO.destAddress);

            mTvStart.setText(TypeUtil.getValue(orderVO.originAddress));
            mTvEnd.setText(TypeUtil.getValue(orderVO.destAddress));
        }
    }

    @Override
    public void onOrderStatusChanged(OrderVO orderVO) {
        // Any known subStatus other than 20500 means the order has moved on, so this screen gives
        // way to the order detail. A null order or subStatus keeps it open.
        if (orderVO != null
                && orderVO.subStatus != null
                && orderVO.subStatus != 20500) {
            Navigate.openOrderDetail(this, orderVO.uuid, orderVO);
            finish();
        }
    }

    @Override
    public void onOrderUpdated(OrderVO orderVO) {
        if (orderVO != null) {
            // The updated order carries the current server total as a temporary price into the
            // next screen.
            orderVO.setIgnoreCenterMileage(true);
            orderVO.setTempPrice(totalFare);
            Navigate.openOrderWithTempPrice(this, orderVO.uuid, orderVO);
            finish();
        }
    }

    /**
     * Input watchers store each extra and refresh the total. Change listeners only show a toast
     * when the view reports the value out of range.
     */
    public void initPlusMinusViews() {
        mPmHighway.setEdInputTextWatcher(this::setHighwayFee);
        mPmBridge.setEdInputTextWatcher(this::setBridgeFee);
        mPmParking.setEdInputTextWatcher(this::setParkingFee);

        mPmHighway.setChangeListener(PriceInputActivity::checkHighwayLimit);
        mPmBridge.setChangeListener(PriceInputActivity::checkBridgeLimit);
        mPmParking.setChangeListener(PriceInputActivity::checkParkingLimit);
    }

    /**
     * Stores the value, recomputes the total, then writes the value back into its PlusMinusView.
     * The bridge and parking setters below follow the same order.
     */
    final void setHighwayFee(double mPrice) {
        highwayFee = mPrice;
        updateTotalPrice();
        mPmHighway.setCurrentValue(mPrice);
    }

    private void setBridgeFee(double mPrice) {
        bridgeFee = mPrice;
        updateTotalPrice();
        mPmBridge.setCurrentValue(mPrice);
    }

    private void setParkingFee(double mPrice) {
        parkingFee = mPrice;
        updateTotalPrice();
        mPmParking.setCurrentValue(mPrice);
    }

    /**
     * Static because it only shows a toast. The value argument is not read, and the bridge and
     * parking checks below do the same.
     */
    static void checkHighwayLimit(double pmHighwayValue, boolean isOut) {
        if (isOut) {
            ToastUtil.getInstance().show("费用不能大于 999 元");
        }
    }

    static void checkBridgeLimit(double pmHighwayValue, boolean isOut) {
        if (isOut) {
            ToastUtil.getInstance().show("费用不能大于 999 元");
        }
    }

    static void checkParkingLimit(double pmHighwayValue, boolean isOut) {
        if (isOut) {
            ToastUtil.getInstance().show("费用不能大于 999 元");
        }
    }

    /**
     * Sum of the three extras, the typed price and the server total. Example: highway 10, bridge
     * 5, parking 0, typed 20.5 and totalFare 30 give 65.5, formatted by NumberUtil and drawn as a
     * large number followed by a small unit suffix.
     */
    private void updateTotalPrice() {
        double feeTotal = highwayFee + bridgeFee + parkingFee;
        Double iFee = getInputPrice();
        feeTotal += iFee;

        double real = totalFare == null ? 0 : totalFare;
        feeTotal += real;

        String price = formatAmount(feeTotal);
        SpannableWrap.setText(price)
                .textSize(40, true)
                .textColor(ContextCompat.getColor(this, R.color.text_515770))
                .append("元")
                .textSize(15, true)
                .textColor(ContextCompat.getColor(this, R.color.text_6b7886))
                .into(mTvPrice);
    }

    private String formatAmount(double total) {
        return NumberUtil.formatPrice(total);
    }

    /**
     * Returns 0.0 for empty text or text that does not parse: "." throws NumberFormatException and
     * yields 0, while "12." parses to 12.0.
     */
    private double getInputPrice() {
        double priceInput = 0.0;
        try {
            String strPriceInput = mEtPrice.getEditableText().toString().trim();
            if (!TextUtils.isEmpty(strPriceInput)) {
                priceInput = Double.valueOf(strPriceInput);
            }
        } catch (Exception e) {
        }
        return priceInput;
    }

    /**
     * With a dot, cuts to one digit after it: "7.25" gives index 1 and subLen 2, so substring(0,
     * 3) returns "7.2". Without a dot, a leading zero on two or more characters is removed by
     * writing "05" → "5" straight into the field, which re-enters the watcher, while the returned
     * string stays "05".
     */
    private String formatPrice(String price) {
        if (price.contains(".")) {
            int index = price.indexOf(".");
            int len = price.length();
            int subLen = len - index - 1;
            if (subLen > 1) {
                price = price.substring(0, index + 1 + 1);
            }
        } else {
            if (price.length() >= 2) {
                int indexZero = price.indexOf('0');
                if (indexZero == 0) {
                    mEtPrice.setText(price.substring(1, price.length()));
                }
            }
        }
        return price;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showProgressDialog() {
        // A new progress dialog is built on each call. hideProgressDialog dismisses only the most
        // recent one.
        progressDialog = new ExSweetAlertDialog(this, ExSweetAlertDialog.AlertDialogType.PROGRESS_TYPE);
        progressDialog.setConfirmText("确定");
        progressDialog.setTitleText("号码获取");
        progressDialog.setContentText("隐私号码获取中...");
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showPhoneNumber(final String phoneNumber) {
        Log.v("", " encryptionMobile showHidePhoneNumb nummber =" + phoneNumber);

        ExSweetAlertDialog dialog = new ExSweetAlertDialog(this);
        dialog.setCancelText("取消");
        dialog.setConfirmText("呼叫");
        dialog.setTitleText("号码获取成功");
        dialog.setContentText(phoneNumber);

        // Confirm closes the dialog and dials through the context saved in onCreate. Cancel only
        // closes it.
        dialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                PhoneUtil.dial(context, phoneNumber);
            }
        });

        dialog.show();
    }
}
