/*
 * Declares a type with no fields or methods, so instances carry no data.
 */
package com.pellalix.eju.bean;

public class CashOutInfo {
}
