package com.bravevel.driver.data.entity;

/**
 * 上传司机到达终点的实体类
 */

public class UploadEndPositionEntity {
}
