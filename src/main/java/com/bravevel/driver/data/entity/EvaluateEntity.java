/*
 * Evaluation summary with overall and recent average scores, tags, comment entries, a success
 * order count and the per-star counts.
 */
package com.bravevel.driver.data.entity;

import java.util.List;

public class EvaluateEntity {

    public double allAvgScore;
    public double recentAvgScore;
    public List<TagEntity> tagBeans;
    public List<AndaCommentEntity> orderRateContentBeans;
    public  int successOrderCnt;
   public CommonStarCountDtoEntity driverScoreCntBean;
}
