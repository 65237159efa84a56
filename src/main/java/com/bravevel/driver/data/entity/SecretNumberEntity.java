/*
 * Public-field holder nesting one SecretBindDTO, which stays null until assigned.
 */
package com.bravevel.driver.data.entity;

public class SecretNumberEntity {
    public String code;
    public String message;
    public String requestId;
    public SecretBindDTO secretBindDTO;
}
