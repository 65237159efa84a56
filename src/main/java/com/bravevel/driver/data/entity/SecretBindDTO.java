/*
 * Three public String fields with no behaviour; each starts null until assigned.
 */
package com.bravevel.driver.data.entity;

public class SecretBindDTO {
    public String secretNo;
    public String subsId;
    public String extension;
}
