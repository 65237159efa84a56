/*
 * Shows today's assessment figures: onCreate builds the Dagger graph, then asks the presenter for
 * today's date, and the presenter answers through showAssessment, which rebuilds one row per
 * figure from item_assessment. The presenter is detached in onDestroy, and isActive reports false
 * once the activity is finishing.
 */
package com.bravevel.driver.module.main.mine.statistical;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.module.main.mine.statistical.dagger.AssessmentStatisticalModule;
import com.bravevel.driver.module.main.mine.statistical.dagger.DaggerAssessmentStatisticalComponent;
import com.bravevel.driver.module.vo.AssessmentStatisticalVO;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.TypeUtil;

import java.util.Date;

import javax.inject.Inject;

/**
 * 考核统计（今日）
 */
public class AssessmentStatisticalActivity extends BaseActivity implements AssessmentStatisticalContract.View {

    @Inject
    AssessmentStatisticalPresenter presenter;

    LinearLayout llItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_statistical);
        llItems = findViewById(R.id.ll_items);
        // Injection has to finish before the loadAssessment call below, since presenter is null
        // until then.
        DaggerAssessmentStatisticalComponent.builder()
                .setAppComponent(getDaggerComponent())
                .setModule(new AssessmentStatisticalModule(this))
                .build().inject(this);
        // The date string passed here is also what showAssessment later displays, because the
        // presenter hands its own argument back.
        presenter.loadAssessment(DateUtil.formatDateSafe(new Date(), DateUtil.DATE_FORMAT));
    }

    @Override
    protected void onDestroy() {
        // Detaching comes before super.onDestroy so the presenter is released while the activity
        // is still whole.
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void showAssessment(String date, AssessmentStatisticalVO vo) {
        ((TextView) findViewById(R.id.tv_date)).setText(date);
        // Rows are cleared first so a second showAssessment replaces the list instead of appending
        // thirteen more rows.
        llItems.removeAllViews();
        addItem("派单量", String.valueOf(vo.order_count));
        addItem("完成量", String.valueOf(vo.complete_order_count));
        addItem("接载成功率", vo.getStrOrderRate());
        addItem("收入", NumberUtil.formatDecimal(vo.income_recode, true) + "元");
        addItem("总收入", NumberUtil.formatDecimal(vo.order_recode, true) + "元");
        addItem("在线时长", formatMinutes(vo.online_time));
        addItem("接载时长", formatMinutes(vo.service_time));
        addItem("在线里程", TypeUtil.getValue(vo.online_mileage) + "公里");
        addItem("接载里程", TypeUtil.getValue(vo.service_mileage) + "公里");
        addItem("派单里程", NumberUtil.formatDecimal(vo.dispatchMileage, false) + "公里");
        addItem("投诉量", String.valueOf(vo.complaints_count));
        addItem("平均评分", NumberUtil.formatDecimal(vo.average_score, false));
        addItem("绩效评分", vo.getStrPerfScore());
    }

    private void addItem(String label, String value) {
        // Inflating with llItems as parent but attachToRoot false gives the row llItems' layout
        // parameters while leaving the actual add to addView below.
        View item = getLayoutInflater().inflate(R.layout.item_assessment, llItems, false);
        ((TextView) item.findViewById(R.id.tv_label)).setText(label);
        ((TextView) item.findViewById(R.id.tv_value)).setText(value);
        llItems.addView(item);
    }

    /**
     * 时长以分钟计
     */
    private static String formatMinutes(long minutes) {
        // Integer division splits the total: 135 minutes gives "2小时15分钟", and 59 gives "0小时59分钟".
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }
}
