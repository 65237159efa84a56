/*
 * Holds a contact's name, mobile number, trip-notice value and uuid. createFrom fills it from a
 * LiaisonEntity. createNewVO and cloneVO copy from another LiaisonVO and carry only the three
 * contact fields, not uuid.
 */
package com.bravevel.driver.module.vo;

import com.bravevel.driver.data.entity.LiaisonEntity;

public class LiaisonVO {

    private String uuid;
    /**
     * 联系人电话
     */
    private String contactMobile;
    /**
     * 联系人姓名
     */
    private String contactName;
    /**
     * 发送行程信息
     */
    private int tripNotice;


    /**
     * Copies all four fields, uuid included, from the entity, which must be non-null because it is
     * read directly.
     */
    public static LiaisonVO createFrom(LiaisonEntity entity) {
        LiaisonVO detailVO = new LiaisonVO();
        detailVO.contactName = entity.getContactName();
        detailVO.contactMobile = entity.getContactMobile();
        detailVO.tripNotice = entity.getTripNotice();
        detailVO.uuid = entity.getUuid();
        return detailVO;
    }

    public LiaisonVO() {
    }

    /**
     * Leaves uuid null; createNewVO uses this to build its copy.
     */
    public LiaisonVO(String contactMobile, String contactName, int tripNotice) {
        this.contactMobile = contactMobile;
        this.contactName = contactName;
        this.tripNotice = tripNotice;
    }


    public String getContactName() {
        return contactName;
    }

    public void setContactName(String name) {
        this.contactName = name;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String mobile) {
        this.contactMobile = mobile;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getTripNotice() {
        return tripNotice;
    }

    public void setTripNotice(int tripNotice) {
        this.tripNotice = tripNotice;
    }

    /**
     * Always returns a new object rather than the argument: an empty one for null, otherwise a
     * copy whose uuid is null because only mobile, name and tripNotice are passed on.
     */
    public static LiaisonVO createNewVO(LiaisonVO vo) {
        if (vo == null) {
            return new LiaisonVO();
        } else {
            return new LiaisonVO(vo.contactMobile, vo.contactName, vo.tripNotice);
        }
    }

    /**
     * Overwrites this object's contact fields in place and keeps its own uuid.
     */
    public void cloneVO(LiaisonVO vo) {
        this.contactMobile = vo.contactMobile;
        this.contactName = vo.contactName;
        this.tripNotice = vo.tripNotice;
    }
}
