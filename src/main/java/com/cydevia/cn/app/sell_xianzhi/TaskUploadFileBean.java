package com.cydevia.cn.app.sell_xianzhi;

import com.cydevia.cn.app.constant.BaseBean;

import java.util.List;

/**
 * Answer of /api/anon/upload/multi: one URL per uploaded file, in the order sent.
 */
public class TaskUploadFileBean extends BaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
