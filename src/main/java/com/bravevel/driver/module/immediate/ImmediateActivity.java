/*
 * Runs the trip screen for a real-time order. A slide control starts the trip and, once an order
 * number is known, finishes it, while the presenter reports back through the
 * ImmediateContract.View callbacks. orderUuid is the state everything turns on. When it is empty,
 * the slider shows START_TRIP_TEXT and Back works. When it is set, the slider shows END_TRIP_TEXT,
 * the header's left control is hidden, and Back only shows a toast. A navigation map fragment is
 * added to the map container once.
 */
package com.bravevel.driver.module.immediate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.ISRealTimeOrderEntity;
import com.bravevel.driver.module.immediate.di.DaggerImmediateComponent;
import com.bravevel.driver.module.immediate.di.ImmediateModule;
import com.bravevel.driver.module.immediate.navigate.NavigateFragment;
import com.bravevel.driver.module.vo.OrderVO;
import com.bravevel.driver.sound.SoundUtils;
import com.bravevel.driver.util.Navigate;
import com.bravevel.driver.util.SpeechUtil;
import com.bravevel.driver.widget.slide.SlideView;
import com.bravevel.view.HeadView;

import javax.inject.Inject;

public class ImmediateActivity extends BaseActivity implements ImmediateContract.View{

    /**
     * Intent extra key: start stores the serializable order under it and onCreate reads it back.
     */
    public static final String EXTRA_ORDER="key_immediate";
    public static final String START_TRIP_TEXT="开始行程";
    public static final String END_TRIP_TEXT="结束行程";

    @Inject
    ImmediatePresenter presenter;
    // 实时单
    private ISRealTimeOrderEntity order;
    @BindView(R.id.fl_activity_immediate_map)
    FrameLayout flContainer;
    @BindView(R.id.hv_activity_immediate_title)
    HeadView hvTitle;
    @BindView(R.id.slide_activity_immediate_next)
    SlideView slideNext;
    // 界面标记，用来辨别显示：开始行程和结束行程，以及做状态区分
    private String orderUuid = null;

    public static void start(Context context,ISRealTimeOrderEntity order){
        Intent intent = new Intent(context,ImmediateActivity.class);
        intent.putExtra(EXTRA_ORDER,order);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediate);
        ButterKnife.bind(this);
        // The component is built and injected before the intent is read, because the resume branch
        // below already calls presenter.resumeTrip.
        DaggerImmediateComponent.builder()
                .setAppComponent(getDaggerComponent())
                .setModule(new ImmediateModule(this))
                .build().inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle !=null){
            order = (ISRealTimeOrderEntity) bundle.getSerializable(EXTRA_ORDER);
            // 订单编号
            orderUuid = order.getOrderUuid();
            order.getOrderStatus();
            // An order that arrives with a number is treated as a trip already under way. The
            // screen goes straight to the end state and the presenter resumes the trip.
            if (TextUtils.isEmpty(orderUuid)){// 显示开始行程
                slideNext.setContent(START_TRIP_TEXT);
            }else {// 显示结束行程
                slideNext.setContent(END_TRIP_TEXT);
                hvTitle.setLeftVisibility(false);
                presenter.resumeTrip();
            }
        }
        slideNext.setOnSlideListener(new SlideView.SlideListener() {
            @Override
            public void onSlideComplete() {
                Log.v("ImmediateActivity","onSlideOver mOrderUuid=" + orderUuid);
                // One slide gesture has two jobs. With no number yet, it starts the trip with the
                // whole order. Otherwise it passes only the number to finishTrip.
                if (TextUtils.isEmpty(orderUuid)){
                    presenter.startTrip(order);
                }else {
                    presenter.finishTrip(orderUuid);
                }
            }
        });

        // 地图导航
        if (getSupportFragmentManager().findFragmentById(R.id.fl_activity_immediate_map) == null) {
            // The findFragmentById check above stops a recreated activity, whose fragment manager
            // has restored the map fragment, from adding a second one.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_activity_immediate_map, NavigateFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void onStartSuccess(String orderUuid) {
        Log.v("ImmediateActivity","startSuccess orderUuid=" + orderUuid);
        // Storing the number switches the next slide to finishTrip and blocks Back from now on.
        this.orderUuid = orderUuid;
        updateSlide(END_TRIP_TEXT);
        hvTitle.setLeftVisibility(false);
        SpeechUtil.speakText(this,"开始行程，请提醒乘客系好安全带");
    }

    @Override
    public void onStartFailure() {
        Log.v("ImmediateActivity","startFailure FLAG_START=" + START_TRIP_TEXT);
        // orderUuid stays empty, so the slider goes back to the start text and the next slide
        // calls startTrip again.
        updateSlide(START_TRIP_TEXT);
    }

    @Override
    public void onEndSuccess(OrderVO vo) {
        Log.v("","endSuccess onSlideOver vo.typeTime=" +vo.typeTime
                +", isNeedCalculate=" + vo.isNeedCalculate());
        SoundUtils.getInstance().playSound(R.raw.speech_order_arrive_end);
        Navigate.openPriceByCalculation(this,vo);
        // The screen closes after handing the trip result to the price screen, so Back from there
        // does not come back here.
        finish();
    }

    @Override
    public void showEndState() {
        updateSlide(END_TRIP_TEXT);
    }

    @Override
    public void endTrip() {
        // The trip is ended with whatever orderUuid holds at the time of the call.
        presenter.endTrip(orderUuid);
    }

    @Override
    public void onEndFailure() {

    }

    /**
     * Sets the label and calls reset on the slider, used after start success and failure and for
     * the end state.
     */
    public void updateSlide(String text){
        slideNext.setContent(text);
        slideNext.reset();
    }

    @Override
    public void onBackPressed() {
        // Back is allowed only while no order number is set.
        if (TextUtils.isEmpty(orderUuid)){
            super.onBackPressed();
        }else {
            toast("行程进行中，暂无法退出该页面");
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including recreation, which matches onCreate building a new
        // component and presenter each time.
        presenter.onDetach();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
