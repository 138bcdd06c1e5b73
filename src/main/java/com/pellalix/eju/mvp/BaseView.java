/*
 * Extends RequestCallback with a nested State enum: none, doing, failed, success.
 */
package com.pellalix.eju.mvp;

import app.base.RequestCallback;

public interface BaseView extends RequestCallback {
    enum State {
        NONE, DOING, FAILED, SUCCESS;
    }
}
