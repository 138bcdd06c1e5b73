package com.pellalix.eju.web;

/**
 * VIP办理: the VIP sign-up page ("url", "title").
 */
public class OpenVIPActivity extends WebActivity {
}
