package com.dalvinia.common.base;

/**
 * model基类
 */

public interface BaseModel {

}
