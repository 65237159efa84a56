/*
 * Renders rating totals, a five-bar star breakdown, a three-column tag grid and a list of comment
 * texts. An EvaluationVO passed through start is shown directly; without one, onCreate asks the
 * injected presenter to load it. Injection must finish in onCreate before the presenter is
 * touched, and onDestroy detaches the presenter.
 */
package com.bravevel.driver.module.main.mine.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.AndaCommentEntity;
import com.bravevel.driver.module.main.mine.evaluation.dagger.DaggerEvaluationComponent;
import com.bravevel.driver.module.main.mine.evaluation.dagger.EvaluationModule;
import com.bravevel.driver.module.vo.EvaluationVO;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.TypeUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 乘客评价；从"我的"打开时带着已取得的评价，否则自己请求
 */
public class EvaluationActivity extends BaseActivity implements EvaluationContract.View {

    /**
     * Key for the serialized EvaluationVO; start writes it and onCreate reads it back.
     */
    private static final String EXTRA_EVALUATION = "EVALUATION_VO";

    /**
     * Parallel arrays indexed alike: bar i and text i both show entry i of getScoreList, so that
     * list needs at least five entries.
     */
    private static final int[] SCORE_BAR_IDS = {R.id.pb_score1, R.id.pb_score2, R.id.pb_score3, R.id.pb_score4, R.id.pb_score5};
    private static final int[] SCORE_TEXT_IDS = {R.id.tv_score1, R.id.tv_score2, R.id.tv_score3, R.id.tv_score4, R.id.tv_score5};

    @Inject
    EvaluationPresenter presenter;

    TagAdapter tagAdapter;

    public static void start(Context context, EvaluationVO vo) {
        Intent starter = new Intent(context, EvaluationActivity.class);
        starter.putExtra(EXTRA_EVALUATION, vo);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        // Injection runs before any presenter call below, which would otherwise hit a null field.
        DaggerEvaluationComponent.builder()
                .appComponent(getDaggerComponent())
                .module(new EvaluationModule(this))
                .build().inject(this);

        tagAdapter = new TagAdapter(this);
        RecyclerView rvTags = findViewById(R.id.rv_tags);
        rvTags.setLayoutManager(new GridLayoutManager(this, 3));
        rvTags.setAdapter(tagAdapter);

        EvaluationVO vo = (EvaluationVO) getIntent().getSerializableExtra(EXTRA_EVALUATION);
        // A missing extra triggers a fresh load; a passed value is shown without a request.
        if (vo == null) {
            presenter.loadEvaluation();
        } else {
            showEvaluation(vo);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void showEvaluation(EvaluationVO vo) {
        ((TextView) findViewById(R.id.tv_cumulative_order)).setText(String.valueOf(vo.cumulativeOrder));
        ((TextView) findViewById(R.id.tv_cumulative_score)).setText(NumberUtil.formatDecimal(vo.cumulativeScore, false));
        ((TextView) findViewById(R.id.tv_average_score)).setText(NumberUtil.formatDecimal(vo.averageScore, false));

        // 各星级的评价数，按最多的一项为满格
        int max = vo.getMaxScore();
        for (int i = 0; i < SCORE_BAR_IDS.length; i++) {
            // A null commonStarCountDto shows every bar and count as 0.
            int count = vo.commonStarCountDto == null ? 0 : vo.commonStarCountDto.getScoreList().get(i);
            ProgressBar bar = findViewById(SCORE_BAR_IDS[i]);
            // setMax comes before setProgress so progress is clamped against the new maximum.
            // Example: a max of 8 and a count of 4 give a half-full bar.
            bar.setMax(max);
            bar.setProgress(count);
            ((TextView) findViewById(SCORE_TEXT_IDS[i])).setText(String.valueOf(count));
        }

        tagAdapter.setAll(vo.tags);

        LinearLayout llComments = findViewById(R.id.ll_comments);
        // Clears earlier comment rows so that showing an evaluation again does not append
        // duplicates.
        llComments.removeAllViews();
        List<AndaCommentEntity> comments = vo.orderRateContentBeans;
        // A null comment list leaves the area empty.
        if (comments != null) {
            for (AndaCommentEntity comment : comments) {
                // Inflated with attachToRoot false so the layout params come from llComments, then
                // added explicitly.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_evaluation_comment, llComments, false);
                tv.setText(TypeUtil.getValue(comment.content));
                llComments.addView(tv);
            }
        }
    }
}
