/*
 * Wraps a list of UploadPostion entries as one message body.
 */
package com.bravevel.driver.client.message.body;

import com.bravevel.driver.client.message.Body;

import java.util.ArrayList;
import java.util.List;

public class UploadPostionList implements Body {
    private List<UploadPostion> positions;

    /**
     * Sets isPresent on the caller's own object, so the passed entry is changed, and then wraps it
     * alone in a new one-element list.
     */
    public static UploadPostionList createFrom(UploadPostion uploadPostion) {
        List<UploadPostion> uploadPostionList = new ArrayList<>();
        uploadPostion.isPresent = true;
        uploadPostionList.add(uploadPostion);
        return new UploadPostionList(uploadPostionList);
    }

    public UploadPostionList() {
    }

    public UploadPostionList(List<UploadPostion> positions) {
        this.positions = positions;
    }

    public List<UploadPostion> getPositions() {
        return positions;
    }

    public void setPositions(List<UploadPostion> positions) {
        this.positions = positions;
    }
}
