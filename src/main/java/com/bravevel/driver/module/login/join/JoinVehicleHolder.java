/*
 * Runs the vehicle step of the join flow. It checks the licence number, engine number and plate as
 * they are typed, takes three dates from the presenter's date picker, and loads two card photos.
 * Accepted values are written into the JoinMsgEntity that the presenter returns. refreshNextButton
 * reads that entity again to decide whether the next button is enabled. onClick records frontSide
 * when a photo slot is tapped, and uploadCardImage and onCardUrlReceived read it later, so they
 * depend on that click coming first. Card recognition results come back through the Handler into
 * parseCardJson, whose setText calls fire the same text watchers a user edit would.
 */
package com.bravevel.driver.module.login.join;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.JoinMsgEntity;
import com.bravevel.driver.util.CarNumberUtil;
import com.bravevel.driver.util.FaceUtils;
import com.bravevel.driver.util.FilterUtils;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.utils.ToastUtil;

public class JoinVehicleHolder {
    @BindView(R.id.tv_licen_tab_id)
    TextView tvTabId;
    @BindView(R.id.tv_licen_tab_2)
    TextView tvTab2;
    @BindView(R.id.tv_licen_tab_car)
    TextView tvTabCar;
    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;

    @BindView(R.id.et_veh_car)
    EditText evVehCar;
    @BindView(R.id.tv_veh_car_error)
    TextView tvVehCarError;
    @BindView(R.id.tv_veh_gain)
    TextView tvVehGain;
    @BindView(R.id.tv_veh_delay)
    TextView tvVehDelay;
    @BindView(R.id.tv_veh_post)
    TextView tvVehPost;

    @BindView(R.id.tv_card_front_tip)
    TextView tvfrontTip;
    @BindView(R.id.tv_card_back_tip)
    TextView tvbackTip;

    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;
    @BindView(R.id.et_veh_motor)
    EditText etVehMotor;
    @BindView(R.id.et_veh_car_plate)
    EditText etVehCarPlate;

    @BindView(R.id.tv_car_plate_error)
    TextView tvCarPlateError;

    @BindView(R.id.tv_btn_next)
    TextView tvBtnNext;

    /**
     * The whole step's layout, which setVisible switches between VISIBLE and GONE.
     */
    private View rootView;
    private JoinFragment fragment;
    private JoinPresenter presenter;
    /**
     * A cached reference to the presenter's entity. setVisible and refreshNextButton fetch it
     * again, so watchers write into whichever instance was fetched last.
     */
    private JoinMsgEntity joinMsg;

    /**
     * True after the front slot (licence photo, ivCardFront) is tapped and false after the back
     * slot (driving photo, ivCardBack) is tapped. It keeps its value until the next tap.
     */
    private boolean frontSide;
    private String frontPicUrl;
    private String backPicUrl;
    /**
     * These three date strings go back to showDatePicker as the current value of each picker.
     */
    private String licenseGainTime;
    private String licenseDelayTime;
    private String drivingTime;
    private String licenseNum;
    private String drivingNum;
    private String plateNum;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the holder. Any
     * exception in parseCardJson, such as malformed JSON or a missing or empty cards array, stops
     * parsing at that point and is only printed. Fields already set before the failure keep their
     * new values.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            try {
                parseCardJson((String) msg.obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public JoinVehicleHolder(View rootView, JoinFragment fragment, JoinPresenter presenter) {
        // The views must be bound first, because initTabs and addTextWatchers use them straight
        // away.
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        this.fragment = fragment;
        this.presenter = presenter;
        // The entity is fetched before the watchers are attached, because every watcher writes
        // into it.
        joinMsg = this.presenter.getJoinMsg();
        initTabs();
        addTextWatchers();
    }

    private void initTabs() {
        // Only the first two tabs are marked selected; tvTabCar stays unselected.
        tvTabId.setSelected(true);
        tvTab2.setSelected(true);
    }

    private void addTextWatchers() {
        evVehCar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When filtering changes the text, setText runs this method again with the
                // filtered value. That second pass finds nothing to change, so the loop stops, and
                // the cursor is moved to the end.
                String licenNum = evVehCar.getText().toString();
                String newNum = FilterUtils.filterCardNum(licenNum);
                if (!licenNum.equals(newNum)) {
                    evVehCar.setText(newNum);
                    evVehCar.setSelection(newNum.length());
                }
                Log.v("", " tvVehCarError getIdcardNum()"+joinMsg.getIdcardNum()+", licenNum="+newNum);
                // A licence number is accepted only if it has at least 18 characters and equals
                // the ID card number stored in the entity. An 18-character number that differs
                // from it still shows the error. On error the entity keeps its previous licence
                // number and the button is not re-evaluated.
                if (newNum == null || newNum.length() < 18 ||
                        !TextUtils.equals(newNum, joinMsg.getIdcardNum())) {
                    tvVehCarError.setVisibility(View.VISIBLE);
                } else {
                    tvVehCarError.setVisibility(View.GONE);
                    joinMsg.setLicenseNum(newNum);
                    licenseNum = newNum;
                    refreshNextButton();
                }
            }
        });

        etVehMotor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The engine number is stored exactly as typed, even when empty; refreshNextButton
                // treats an empty value as missing.
                String meotorNum = editable.toString();
                joinMsg.setDrivingNum(meotorNum);
                drivingNum = meotorNum;
                refreshNextButton();
            }
        });

        etVehCarPlate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String carPlate = editable.toString();
                Log.v("", "etVehCarPlate carPlate="+carPlate);
                // A plate needs at least 7 characters and must pass CarNumberUtil.isCarNumber, so
                // a 6-character plate shows the error. On failure the button is disabled directly
                // and the entity keeps its previous plate.
                if (carPlate == null || carPlate.length() < 7 ||
                        !CarNumberUtil.isCarNumber(carPlate)) {
                    tvBtnNext.setEnabled(false);
                    tvCarPlateError.setVisibility(View.VISIBLE);
                } else {
                    tvCarPlateError.setVisibility(View.GONE);
                    joinMsg.setPlateNum(carPlate);
                    plateNum = carPlate;
                    refreshNextButton();
                }
            }
        });
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The entity is fetched again on every call, including when the step is hidden.
        joinMsg = presenter.getJoinMsg();
        Log.v("'","JoinFragment vehicle setVisibility licensePic="+joinMsg.getLicensePic()+
                ", drivingPic="+joinMsg.getDrivingPic());
        if (visible) {
            joinMsg = presenter.getJoinMsg();
            // The stored URLs are loaded with an explicit front flag, so restoring does not depend
            // on frontSide. The loads finish asynchronously.
            if (joinMsg.getLicensePic() != null) {
                loadCardImage(joinMsg.getLicensePic(), true);
            }
            if (joinMsg.getDrivingPic() != null) {
                loadCardImage(joinMsg.getDrivingPic(), false);
            }
            Log.v("JoinVehicleHolder", "JoinFragment vehicle svisibility LicenseTime="
            +joinMsg.getLicenseTimeStr()+", CityName="+joinMsg.getLicenseTimeStr());
            // Restored dates go through showDate, so its ordering rules apply again. The issue
            // date is restored before the expiry because the type 2 check compares against the
            // stored issue date.
            if (joinMsg.getLicenseTimeStr() != null) {
                showDate(joinMsg.getLicenseTimeStr(), 1);
            }
            if(joinMsg.getLicenseExpireTimeStr() != null) {
                showDate(joinMsg.getLicenseExpireTimeStr(), 2);
            }
            if(joinMsg.getDrivingTimeStr() != null) {
                showDate(joinMsg.getDrivingTimeStr(), 3);
            }
            if (joinMsg.getLicenseNum() != null) {
                // setText fires the text watchers, so restored numbers pass through the same
                // filtering and validation as typed ones.
                evVehCar.setText(joinMsg.getLicenseNum());
            } else if (joinMsg.getIdcardNum() != null) {
                //默认 驾驶证号 为 身份证号
                joinMsg.setLicenseNum(joinMsg.getIdcardNum());
                evVehCar.setText(joinMsg.getLicenseNum());
            }
            if (joinMsg.getDrivingNum() != null) {
                etVehMotor.setText(joinMsg.getDrivingNum());
            }
            if (joinMsg.getPlateNum() != null) {
                etVehCarPlate.setText(joinMsg.getPlateNum());
            }
            refreshNextButton();
        }
    }

    /**
     * The type codes 1, 2 and 3 passed to showDatePicker are the same ones showDate takes, and
     * the current local value goes in with each.
     */
    @OnClick({R.id.tv_btn_next, R.id.tv_veh_gain, R.id.tv_veh_delay, R.id.tv_veh_post,
            R.id.rl_card_front, R.id.rl_card_back, R.id.iv_card_front, R.id.iv_card_back})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Moves the presenter to the JOIN_CAR_PHONE step; this button is enabled only by
            // refreshNextButton.
            case R.id.tv_btn_next:
                presenter.setViewType(JoinViewType.JOIN_CAR_PHONE);
                break;
            case R.id.tv_veh_gain:
                presenter.showDatePicker(fragment.getContext(), 1, licenseGainTime, 60);
                break;
            case R.id.tv_veh_delay:
                presenter.showDatePicker(fragment.getContext(), 2, licenseDelayTime, 30);
                break;
            case R.id.tv_veh_post:
                presenter.showDatePicker(fragment.getContext(), 3, drivingTime, 30);
                break;
            // The container and the image both open the same selector. frontSide is set before the
            // selector opens so the later upload callbacks know which slot to fill.
            case R.id.rl_card_front:
            case R.id.iv_card_front:
                frontSide = true;
                presenter.showPhotoSelector(true);
                break;
            case R.id.rl_card_back:
            case R.id.iv_card_back:
                frontSide = false;
                presenter.showPhotoSelector(false);
                break;
            default:
                break;
        }
    }

    public void showDate(String time, int type) {
        //1:licenseTime   2:licenseExpireTime   3:drivingTime
        Log.v("JoinVehicleHolder", "showDate JoinFragment time="+time+", type="+type);
        // A null or empty time is ignored entirely, and the button is not refreshed.
        if (!TextUtils.isEmpty(time)) {
            boolean refresh = true;
            if(type == 1) {
                tvVehGain.setText(time);
                licenseGainTime = time;
                joinMsg.setLicenseTimeStr(time);
                if (joinMsg.getLicenseExpireTimeStr() != null) {
                    long licenTime = TimeUtils.dateToMillis(time);
                    long licenDalay = TimeUtils.dateToMillis(joinMsg.getLicenseExpireTimeStr());
                    Log.v("JoinVehicleHolder", "showDate LicenseTime licenTime="+licenTime+", licenDalay="+licenDalay);
                    // If the new issue date is not earlier than the stored expiry, the expiry is
                    // pulled up to the same string. For example, issue 1000 ms against expiry 900
                    // ms sets the expiry to the issue date.
                    if (licenTime >= licenDalay) {
                        tvVehDelay.setText(time);
                        licenseDelayTime = time;
                        joinMsg.setLicenseExpireTimeStr(time);
                    }
                }
            } else if(type == 2) {
                if (joinMsg.getLicenseTimeStr() != null) {
                    long licenTime = TimeUtils.dateToMillis(joinMsg.getLicenseTimeStr());
                    long licenDalay = TimeUtils.dateToMillis(time);
                    Log.v("JoinVehicleHolder", "showDate DelayTime licenTime="+licenTime+", licenDalay="+licenDalay);
                    // The expiry must be strictly later than the issue date. With issue 1000 ms
                    // and expiry 1000 ms the value is rejected, a toast is shown, nothing is
                    // stored, and the button keeps its state.
                    if (licenDalay <= licenTime) {
                        ToastUtil.getInstance().show("有效期须要大于领证日期");
                        refresh = false;
                    }
                }
                if (refresh) {
                    tvVehDelay.setText(time);
                    licenseDelayTime = time;
                    joinMsg.setLicenseExpireTimeStr(time);
                }
            } else if(type == 3) {
                // The vehicle registration date is stored without any ordering check.
                tvVehPost.setText(time);
                joinMsg.setCityName(time);
                joinMsg.setDrivingTimeStr(time);
                drivingTime = time;
            }
            // An unknown type stores nothing but still re-evaluates the button.
            if (refresh) {
                refreshNextButton();
            }
        }
    }

    public void uploadCardImage(String imagePath) {
        // facetype 2 or 3 matches the card "type" that parseCardJson branches on. Parsing runs on
        // a new thread; uploadPicture is called at once, without waiting for the result.
        int facetype = frontSide ? 2 : 3;
        new Thread(() -> parseCardAsync(imagePath, facetype)).start();
        presenter.uploadPicture(imagePath);
    }

    /**
     * Runs on the worker thread started by uploadCardImage.
     */
    final void parseCardAsync(String imagePath, int facetype) {
        parseCardImage(imagePath, facetype);
    }

    /**
     * Reads frontSide when the URL arrives, so the image goes into whichever slot was tapped last.
     */
    public void onCardUrlReceived(String url) {
        Log.v("", "getRandomImg uploadFrontSuccess JoinFragment url="+url);
        loadCardImage(url, frontSide);
    }

    /**
     * Glide's callback fires only when a bitmap has loaded; if loading fails, the slot, its tip
     * and the entity stay unchanged.
     */
    private void loadCardImage(String url, boolean front) {
        Glide.with(fragment.getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                Matrix matrix = new Matrix();
                // A portrait bitmap is rotated by -90 degrees into a new bitmap, so a 600x800
                // image is shown as 800x600. Landscape and square bitmaps are copied without
                // rotation.
                matrix.postRotate(resource.getHeight() > resource.getWidth() ? -90 : 0);
                Bitmap adjustedBitmap =
                        Bitmap.createBitmap(resource, 0, 0, resource.getWidth(),
                                resource.getHeight(), matrix, true);
                if (front) {
                    frontPicUrl = url;
                    ivCardFront.setImageBitmap(adjustedBitmap);
                    joinMsg.setLicensePic(url);
                    tvfrontTip.setVisibility(View.GONE);
                } else {
                    backPicUrl = url;
                    ivCardBack.setImageBitmap(adjustedBitmap);
                    joinMsg.setDrivingPic(url);
                    tvbackTip.setVisibility(View.GONE);
                }
                // The photos are the first thing refreshNextButton checks, so each loaded image
                // may unlock the button.
                refreshNextButton();
            }
        });
    }

    private void refreshNextButton() {
        // The button is disabled before any check, so every early return leaves it disabled.
        tvBtnNext.setEnabled(false);

        joinMsg = presenter.getJoinMsg();
        if(joinMsg.getLicensePic() == null || joinMsg.getDrivingPic() == null)
            return;
        Log.v("JoinVehicleHolder", "JoinFragment vehicle svisibility LicenseTime="
                +joinMsg.getLicenseTimeStr()+", CityName="+joinMsg.getPlateNum());
        // Requires all three date strings to be non-empty, a licence number of at least 18
        // characters, and non-empty engine and plate values. The comparison with the ID card
        // number happens only in the licence watcher.
        if(!TextUtils.isEmpty(joinMsg.getLicenseTimeStr())
                && !TextUtils.isEmpty(joinMsg.getLicenseExpireTimeStr())
                && !TextUtils.isEmpty(joinMsg.getDrivingTimeStr())
                && !TextUtils.isEmpty(joinMsg.getLicenseNum()) && joinMsg.getLicenseNum().length() >= 18
                && !TextUtils.isEmpty(joinMsg.getDrivingNum()) && !TextUtils.isEmpty(joinMsg.getPlateNum())) {
            tvBtnNext.setEnabled(true);
        }
    }

    private void parseCardImage(String path, int facetype) {
        try {
            // The callback passes the result string to postParseResult. Only exceptions thrown out
            // of recognizeCard reach the catch block, which shows a toast through the fragment.
            FaceUtils.recognizeCard(path, facetype, result -> postParseResult(result));
        } catch (Exception e) {
            fragment.toast("证件解析出错，请重新上传照片或手动输入");
            e.printStackTrace();
        }
    }

    // Hands the parse result over to the main thread
    final void postParseResult(String str) {
        Message msg = Message.obtain();
        msg.what = 111;
        msg.obj = str;
        // The handler does not look at what; it treats obj as the JSON string.
        handler.sendMessage(msg);
    }

    private void parseCardJson(String str) {
        Log.v("FaceUtils", "parsePictureInfo parseStr="+str);
        JSONObject result = JSON.parseObject(str);
        // The cards value is read as a string and parsed again as an array. Only the first card is
        // used, and an empty array throws inside the handler's try block.
        String cardsStr = result.getString("cards");
        JSONArray cards = JSON.parseArray(cardsStr);
        JSONObject card = (JSONObject) cards.get(0);
        int cardType = card.getIntValue("type");

        // Type 2 fills the licence fields and type 3 fills the vehicle fields; any other type only
        // re-evaluates the button.
        if (cardType == 2) {
            //驾驶证
            String licence = card.getString("license_number");
            String licenceTime = card.getString("issue_date");
            String valid = card.getString("valid_date");
            String delayTime = "";
            // valid_date is split only when it has more than 10 characters. It must split into
            // exactly two parts on the separator character, and the second part becomes the
            // expiry; otherwise the expiry stays an empty string.
            if (!TextUtils.isEmpty(valid) && valid.length() > 10) {
                String[] tmp = valid.split("至");
                if (tmp.length == 2) {
                    Log.v("FaceUtils", "parsePictureInfo valid="+tmp[0]+", "+tmp[1]);
                    delayTime = tmp[1];
                }
            }
            // setText runs the licence watcher, which shows its error when the number does not
            // match the ID card. The entity still receives the recognised number directly on the
            // next line.
            evVehCar.setText(licence);
            joinMsg.setLicenseNum(licence);

            licenseGainTime = licenceTime;
            tvVehGain.setText(licenseGainTime);
            joinMsg.setLicenseTimeStr(licenseGainTime);
            joinMsg.setLicenseExpireTimeStr(licenseGainTime);

            // These values bypass showDate, so no ordering check runs. An empty expiry leaves the
            // button disabled until a date is picked.
            licenseDelayTime = delayTime;
            tvVehDelay.setText(licenseDelayTime);
            joinMsg.setLicenseExpireTimeStr(licenseDelayTime);
        } else if (cardType == 3) {
            //行驶证
            String carPlate = card.getString("plate_no");
            String motornum = card.getString("engine_no");
            String cartime = card.getString("register_date");

            // These setText calls run the engine and plate watchers, which store both values. The
            // plate is also stored directly, even when its watcher rejects it.
            etVehMotor.setText(motornum);
            etVehCarPlate.setText(carPlate);
            joinMsg.setPlateNum(carPlate);

            drivingTime = cartime;
            tvVehPost.setText(drivingTime);
            joinMsg.setCityName(drivingTime);
            joinMsg.setDrivingTimeStr(drivingTime);
        }
        refreshNextButton();
    }
}
