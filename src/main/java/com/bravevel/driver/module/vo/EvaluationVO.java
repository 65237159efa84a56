/*
 * Holds a driver's rating summary, star counts, order total, overall and recent average scores,
 * recent tags and recent comments, copied from an EvaluateEntity by serializing it to JSON and
 * parsing it under the JSONField names.
 */
package com.bravevel.driver.module.vo;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bravevel.driver.data.entity.AndaCommentEntity;
import com.bravevel.driver.data.entity.CommonStarCountDtoEntity;
import com.bravevel.driver.data.entity.EvaluateEntity;

import java.io.Serializable;
import java.util.List;

public class EvaluationVO implements Serializable {

    private static final long serialVersionUID = 2997586441855388778L;

    /**
     * 司机星数统计
     */
    @JSONField(name = "driverScoreCntBean")
    public CommonStarCountDtoEntity commonStarCountDto;

    @JSONField(name = "successOrderCnt")
    public int cumulativeOrder;
    /**
     *累计分数
     */
    @JSONField(name = "allAvgScore")
    public double cumulativeScore;

    /**
     *最近平均分数
     */
    @JSONField(name = "recentAvgScore")
    public double averageScore;

    /**
     *最近的几条标签
     */
    @JSONField(name = "tagBeans")
    public List<TagVO> tags;

    /**
     * 最近的几条评价
     */
    public List<AndaCommentEntity> orderRateContentBeans;

    /**
     * Logs the intermediate JSON at verbose level with an empty tag before parsing; null input
     * gives an empty instance.
     */
    public static EvaluationVO createFrom(EvaluateEntity attestationsEntity) {
        if (attestationsEntity == null) {
            return new EvaluationVO();
        } else {
            String strEntity = JSON.toJSONString(attestationsEntity);
            Log.v("", "EvaluationVO strJson="+strEntity);
            return JSON.parseObject(strEntity, EvaluationVO.class);
        }

    }

    /**
     * Falls back to 1 when no star counts arrived, otherwise asks the star-count object for its
     * maximum.
     */
    public int getMaxScore() {
        if (commonStarCountDto == null) {
            return 1;
        } else {
            return commonStarCountDto.getMaxScore();
        }
    }

}
