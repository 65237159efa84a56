/*
 * Company choice: a uuid that identifies it and a display companyName, both nullable Strings set
 * only through accessors.
 */
package com.bravevel.driver.data.entity;

/**
 * 所属公司（加盟）
 */
public class CompanyEntity {
    private String uuid;
    private String companyName;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
