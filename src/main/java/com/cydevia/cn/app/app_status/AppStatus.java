/*
 * Integer status codes: -1 means in the recycle bin, 1 normal.
 */
package com.cydevia.cn.app.app_status;

public class AppStatus {
    /**
     * -1 回收站   1 正常
     */
    public static final int STATUS_RECYVLE =-1;
    public static final int STATUS_NORMAL =1;
}
