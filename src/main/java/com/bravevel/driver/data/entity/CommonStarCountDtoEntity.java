/*
 * Serializable holder of counts per star level, score1 to score5. It has helpers that turn the
 * counts into a list and pick the largest one.
 */
package com.bravevel.driver.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonStarCountDtoEntity implements Serializable {
    private static final long serialVersionUID = -2707607472670018979L;
    public String uuid;
    public long createTime;
    public String updateTime;
    public String updater;
    public String driverUuid;
    public int score1;

    /**
     * Builds a new list on each call, ordered score1 first to score5 last.
     */
    public List<Integer> getScoreList() {
        ArrayList<Integer> starList = new ArrayList<>();
        starList.add(score1);
        starList.add(score2);
        starList.add(score3);
        starList.add(score4);
        starList.add(score5);
        return starList;
    }

    /**
     * The result is never below 1. For example, counts 2,7,0,1,3 give 7, and five zeros give 1
     * instead of 0.
     */
    public int getMaxScore() {
        int max = Collections.max(getScoreList());
        if (max > 0) {
            return max;
        }
        return 1;
    }

    public int score2;
    public int score3;
    public int score4;
    public int score5;
}
