package com.cydevia.cn.app.sell_xianzhi;

/**
 * One image of the photo picker: where it is loaded from and whether it is selected.
 */
public class CellPhoneBean {
    private String url;
    private boolean checked;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
