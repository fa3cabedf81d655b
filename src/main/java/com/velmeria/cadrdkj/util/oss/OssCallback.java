/*
 * Single-method callback through which OssManager returns a listing or upload result, with null
 * meaning the request failed.
 */
package com.velmeria.cadrdkj.util.oss;

/**
 * File storage callback: result is the outcome, null when the request failed.
 */
public interface OssCallback {
    void onSuccess(Object result);
}
