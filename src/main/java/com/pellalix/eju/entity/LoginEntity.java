package com.pellalix.eju.entity;

/**
 * 登录解析
 */
public class LoginEntity extends UserInfo {
}
