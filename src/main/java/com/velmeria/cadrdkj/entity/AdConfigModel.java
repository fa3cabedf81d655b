/*
 * Response model for the remote ad configuration: a status code, a message and, under obj, a map
 * of string settings.
 */
package com.velmeria.cadrdkj.entity;

import java.util.Map;

/**
 * 广告配置model
 */
public class AdConfigModel {
    /**
     * Status codes to compare getCode() against; 200 means success.
     */
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    private int code;
    private String msg;
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }
}
