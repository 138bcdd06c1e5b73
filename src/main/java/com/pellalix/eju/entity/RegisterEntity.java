package com.pellalix.eju.entity;

/**
 * 注册信息简化
 */
public class RegisterEntity extends UserInfo {

}
