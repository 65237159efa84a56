/*
 * Drives the document photo step of a join flow: a two-column grid of picture slots, one per
 * MyJoinPicture name, backed by a JoinMsgEntity taken from the presenter. Tapping a slot records
 * it as selectedPicture and asks the presenter for a photo selector. Later upload callbacks find
 * the slot whose name matches that selection, store the URL on the item and on the entity, and
 * re-check whether Next may be enabled. For slot types 12 and 14 the uploaded URL also goes to
 * FaceUtils card recognition on a worker thread, and the result is posted back through
 * messageHandler and parsed into entity fields. setVisible(true) must run before any upload
 * callback, since it loads joinMsgEntity.
 */
package com.bravevel.driver.module.login.join;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravevel.adapter.OnClickListener;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.JoinMsgEntity;
import com.bravevel.driver.module.login.join.carjoin.MyJoinPicture;
import com.bravevel.driver.util.FaceUtils;
import com.bravevel.view.refreshview.ExRefreshView;

import java.util.ArrayList;
import java.util.List;

public class JoinPictureHolder {


    @BindView(R.id.refresh_view_pic)
    ExRefreshView refreshView;

    @BindView(R.id.tv_btn_next)
    TextView tvBtnNext;

    private JoinPictureAdapter pictureAdapter ;

    private JoinPresenter presenter ;

    private JoinFragment fragment ;

    private View rootView ;

    /**
     * Slot last tapped. Both upload callbacks match grid items against its name, so an item click
     * must come first or they fail on null.
     */
    private MyJoinPicture selectedPicture ;

    private String licenseIssueDate ;  // 发证日期

    private String licenseExpireDate ;      // 下次审核日期

    private String drivingRegisterDate ;    // 注册日期

    private String testValidStart ;

    private String testValidEnd ;

    private boolean isUpdateTask = false ;

    /**
     * Fetched from the presenter on every setVisible(true); picture URLs and recognised card
     * fields are written into it.
     */
    private JoinMsgEntity joinMsgEntity ;

    /**
     * A Handler built without a Looper argument is bound to the thread that creates the holder, so
     * recognition results sent from worker threads are parsed on that thread. Any exception while
     * parsing, such as an empty cards array, is caught here and only printed.
     */
    private Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            try {
                parsePictureInfo((String) msg.obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public JoinPictureHolder(View view, JoinFragment fragment, JoinPresenter presenter){
        // Views must be bound first, because setupList and setupListeners both use refreshView and
        // the adapter built from it.
        ButterKnife.bind(this , view) ;

        this.rootView = view ;
        this.fragment = fragment ;
        this.presenter = presenter ;

        setupList();

        setupListeners() ;
    }

    private void setupList() {
        pictureAdapter = new JoinPictureAdapter(fragment.getContext() , R.layout.item_join_picture);
        refreshView.setAdapter(pictureAdapter);
        refreshView.setEnabled(false);
        // Two columns, so slots fill left to right in rows of two.
        refreshView.setLayoutManager(new GridLayoutManager(fragment.getContext() , 2)) ;
        // One slot per PICTURE_NAMES entry, in that order, each starting with no URL so the
        // adapter shows its name as the hint.
        List<MyJoinPicture> pictures = new ArrayList<>(MyJoinPicture.PICTURE_NAMES.length) ;
        for(int i = 0 ; i < MyJoinPicture.PICTURE_NAMES.length ; i ++){
            pictures.add(new MyJoinPicture(MyJoinPicture.PICTURE_NAMES[i])) ;
        }
        pictureAdapter.setAll(pictures);
    }

    private void setupListeners() {
        pictureAdapter.setOnItemClickListener(new OnClickListener<MyJoinPicture>() {
            @Override
            public void onClick(int viewType, View view, MyJoinPicture item) {
                onItemClick(viewType , view , item);
            }
        });
        refreshView.setHideLoadMoreText(true);
    }

    final void onItemClick(int viewType,
                           View view, MyJoinPicture item) {
        // Kept for the later upload callbacks, which find their slot by this item's name.
        selectedPicture = item;
        Log.v("JoinPictureHolder", "itemClick picName=" + item.getPicName()) ;
        presenter.showPhotoSelector(true) ;
    }

    /**
     * 显示当前视图 , 即根据用户上次所填写的资料信息 , 显示已上传的照片 , 并设置正确的状态
     */
    public void setVisible(boolean show){
        rootView.setVisibility(show ? View.VISIBLE : View.GONE);
        if(show) {
            /**** 设置用户实体类对象 ****/
            joinMsgEntity = presenter.getJoinMsg() ;

            fillExistingPictures() ;

            updateNextButton() ;
        }
    }

    /** 更新已上传的图片资源 **/
    private void updatePictureItem(int type , String url){
        // Sets the URL on the first item whose type equals the code; if no item matches, nothing
        // changes. Callers refresh the adapter themselves.
        List<MyJoinPicture> pictures = pictureAdapter.getData() ;
        for(int i = 0 ; i < pictures.size() ; i ++){
            MyJoinPicture item = pictures.get(i) ;
            if(type == item.getType()){
                item.setPicUrl(url);
                break;
            }
        }
    }

    /**
     * Copies each non-empty picture URL from the entity into the slot with its type code (10 to
     * 18, the same codes setPictureField uses), then redraws the whole grid once. Empty entity
     * fields leave their slot as it is.
     */
    private void fillExistingPictures() {
        if(!TextUtils.isEmpty(joinMsgEntity.getIdcardFrontPic())){
            updatePictureItem(10 , joinMsgEntity.getIdcardFrontPic());
        }
        if(!TextUtils.isEmpty(joinMsgEntity.getIdcardReversePic())){
            updatePictureItem(11 , joinMsgEntity.getIdcardReversePic());
        }
        if(!TextUtils.isEmpty(joinMsgEntity.getLicensePic())){
            updatePictureItem(12 , joinMsgEntity.getLicensePic());
        }
        if(!TextUtils.isEmpty(joinMsgEntity.getCarPic())){
            updatePictureItem(13 , joinMsgEntity.getCarPic());
        }
        if(!TextUtils.isEmpty(joinMsgEntity.getDrivingPic())){
            updatePictureItem(14 , joinMsgEntity.getDrivingPic());
        }
        if(!TextUtils.isEmpty(joinMsgEntity.getLicense_reverse_pic())){
            updatePictureItem(15 , joinMsgEntity.getLicense_reverse_pic());
        }
        if(!TextUtils.isEmpty(joinMsgEntity.getTransportationWarrant())){
            updatePictureItem(16 , joinMsgEntity.getTransportationWarrant());
        }
        if(!TextUtils.isEmpty(joinMsgEntity.getQualityCertificatePic())){
            updatePictureItem(17 , joinMsgEntity.getQualityCertificatePic());
        }
        if(!TextUtils.isEmpty(joinMsgEntity.getPicBank())){
            updatePictureItem(18 , joinMsgEntity.getPicBank());
        }
        pictureAdapter.notifyDataSetChanged();
    }

    public void onPictureUploaded(String url) {
        // Passes the URL to the presenter, then starts card recognition if the selected slot's
        // type supports it; the slot and entity themselves are updated in onUploadSuccess.
        presenter.uploadPicture(url) ;

        refreshUploadedItem(url) ;
    }

    /** 解析司机驾驶证 || 行驶证 **/
    private void refreshUploadedItem(String url){
        List<MyJoinPicture> pictures = pictureAdapter.getData() ;

        // Uses the type of the first grid item whose name equals the selected item's name.
        for(int i = 0 ; i < pictures.size() ; i ++){
            MyJoinPicture item = pictures.get(i) ;
            if(TextUtils.equals(item.getPicName() , selectedPicture.getPicName())){      // 名称相同的，但不一定是同一个
                Log.v("JoinPictureHolder", "uploadFrontSuccess picName=" + selectedPicture.getPicName() +
                        ", item-picName=" + item.getPicName()) ;

                parseUploadedPicture(item.getType() , url);
                break;
            }
        }
    }

    private void parseUploadedPicture(int type , final String url){
        // Only types 12 and 14 start recognition, each on a new thread so the FaceUtils call runs
        // off the calling thread. Type 12 requests card kind 2 and type 14 kind 3; every other
        // type does nothing.
        switch (type){
            case 13:
                break;
            case 12:      // 驾驶证
                new Thread(new Runnable() {
                    public void run() {
                        parseDriverLicense(url);
                    }
                }).start();
                break;
            case 10:
                break;
            case 11:
                break;
            case 14:      // 行驶证
                new Thread(new Runnable() {
                    public void run() {
                        parseVehicleLicense(url);
                    }
                }).start();
        }
    }

    final void parseDriverLicense(String url) {
        recognizeCard(url, 2);
    }

    final void parseVehicleLicense(String url){
        recognizeCard(url , 3);
    }

    public void onUploadSuccess(String url) {

        List<MyJoinPicture> pictures = pictureAdapter.getData() ;

        // Stores the URL on the first item named like the selected slot, redraws only that
        // position, then writes the URL into the matching entity field, which also re-evaluates
        // Next.
        for(int i = 0 ; i < pictures.size() ; i ++){
            MyJoinPicture item = pictures.get(i) ;
            if(TextUtils.equals(item.getPicName() , selectedPicture.getPicName())){      // 名称相同的，但不一定是同一个
                Log.v("JoinPictureHolder", "uploadFrontSuccess picName=" + selectedPicture.getPicName() +
                        ", item-picName=" + item.getPicName()) ;

                item.setPicUrl(url) ;

                pictureAdapter.notifyItemChanged(i);

                setPictureField(item.getType() , url);

                break;
            }
        }
    }

    /** 设置辅助数据至实体类对象中去  **/
    private void setPictureField(int type , String url){
        // Maps each type code to one entity field; an unknown code changes nothing but still
        // re-runs updateNextButton.
        switch (type){
            case 13:
                joinMsgEntity.setCarPic(url);
                break;
            case 12:
                joinMsgEntity.setLicensePic(url);
                break;
            case 10:
                joinMsgEntity.setIdcardFrontPic(url);
                break;
            case 11:
                joinMsgEntity.setIdcardReversePic(url);
                break;
            case 14:
                joinMsgEntity.setDrivingPic(url);
                break;
            case 15:
                joinMsgEntity.setLicense_reverse_pic(url);
                break;
            case 16:
                joinMsgEntity.setTransportationWarrant(url);
                break;
            case 17:
                joinMsgEntity.setQualityCertificatePic(url);
                break;
            case 18:
                joinMsgEntity.setPicBank(url);
                break;
        }

        updateNextButton() ;
    }

    @OnClick(R.id.tv_btn_next)
    public void onClick(View v) {
        // isFastClick drops quick repeated taps before the presenter moves to the JOIN_CAR_PHONE
        // step.
        if (!this.fragment.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_btn_next:      // 下一页
                    presenter.setViewType(JoinViewType.JOIN_CAR_PHONE) ;
                    break;
            }
        }
    }


    /** 根据数据完整性验证 , 显示是否可用状态 ***/
    private void updateNextButton(){
        // Starts disabled and is enabled only when all eight required pictures are non-empty; the
        // bank picture (type 18) is not part of this check.
        tvBtnNext.setEnabled(false);
        if(!TextUtils.isEmpty(joinMsgEntity.getIdcardFrontPic()) &&
                !TextUtils.isEmpty(joinMsgEntity.getIdcardReversePic()) &&
                !TextUtils.isEmpty(joinMsgEntity.getLicensePic()) &&
                !TextUtils.isEmpty(joinMsgEntity.getCarPic())&&
                        !TextUtils.isEmpty(joinMsgEntity.getDrivingPic()) &&
                !TextUtils.isEmpty(joinMsgEntity.getLicense_reverse_pic()) &&
                !TextUtils.isEmpty(joinMsgEntity.getTransportationWarrant()) &&
                !TextUtils.isEmpty(joinMsgEntity.getQualityCertificatePic())){
            tvBtnNext.setEnabled(true);
        }
    }

    private void recognizeCard(String url, final int type) {
        try {
            // The callback hands the raw result string to sendParseMessage. Only exceptions thrown
            // by the recognizeCard call itself reach the catch and trigger the toast.
            FaceUtils.recognizeCard(url , type , new FaceUtils.FaceParseLisenter() {
                @Override
                public void onParsed( String result) {
                    sendParseMessage(result);
                }
            });
        } catch (Exception e) {
            this.fragment.toast("证件解析出错，请重新上传照片或手动输入");
            e.printStackTrace();
        }
    }

    final void sendParseMessage(String str) {
        // Uses what 111 and puts the string in obj; handleMessage does not check what and casts
        // obj straight back to String.
        Message message = Message.obtain();
        message.what = 111;
        message.obj = str;
        this.messageHandler.sendMessage(message);
    }

    /** 解析识别结果 : type 2 为驾驶证 , type 3 为行驶证 **/
    private void parsePictureInfo(String result) {
        Log.v("FaceUtils", "parsePictureInfo parseStr=" + result);
        JSONObject jsonObj = JSON.parseObject(result);
        String str = jsonObj.getString("cards");
        // Only the first entry of the cards array is read. Its type selects the branch, and any
        // type other than 2 or 3 leaves the entity untouched.
        JSONObject parseObj = (JSONObject) JSON.parseArray(str).get(0);
        int type = parseObj.getIntValue("type");
        String valid_end ;
        if (type == 2) {
            String license = parseObj.getString("license_number");    // 驾驶证号码
            String issueDate = parseObj.getString("issue_date");      // 发证日期

            String validDate = parseObj.getString("valid_date") ;  // 有效日期
            // Expiry is the text after 至. For a valid_date "A至B" longer than ten characters, B is
            // kept. A value of ten characters or fewer, one without 至, one ending in 至 (split
            // drops the trailing empty part), or one with two or more 至 gives an empty expiry.
            if(!TextUtils.isEmpty(validDate) && validDate.length() > 10){
                String[] dates = validDate.split("至") ;
                Log.v("FaceUtils", "parsePictureInfo valid=" + dates[0] + ", " + (dates.length > 1 ? dates[1] : ""));
                if(dates.length == 2){
                    valid_end = dates[1] ;
                }else{
                    valid_end = "" ;
                }
            }else{
                valid_end = "" ;
            }

            licenseIssueDate = issueDate ;

            joinMsgEntity.setLicenseTimeStr(licenseIssueDate); /***驾驶证发证日期***/

            joinMsgEntity.setLicenseExpireTimeStr(licenseIssueDate); /***驾驶证年审日期***/

            licenseExpireDate = valid_end ;

            joinMsgEntity.setLicenseExpireTimeStr(licenseExpireDate);

        } else if (type == 3) {
            String plateNo = parseObj.getString("plate_no");        //车牌号
            String engineNo = parseObj.getString("engine_no");      //发动机号
            String registerDate = parseObj.getString("register_date");  //注册日期


            joinMsgEntity.setPlateNum(plateNo);

            drivingRegisterDate = registerDate ;

            joinMsgEntity.setCityName(drivingRegisterDate);   /***注册日期***/

            joinMsgEntity.setDrivingTimeStr(drivingRegisterDate);  /****行驶证年检日期****/

        }
    }

}
