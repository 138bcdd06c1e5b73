// Stand-in for XUpdate's PromptEntity (prompt styling; the app reads nothing from it).
package com.xuexiang.xupdate.entity;

public class PromptEntity {
}
