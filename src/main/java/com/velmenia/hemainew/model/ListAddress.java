package com.velmenia.hemainew.model;

/**
 * 选择地址页面的地址，多一个选中标记
 */
public class ListAddress extends GetListAddressInfo {

    /**
     * check starts false; isCheck and setCheck let a list mark which address is picked.
     */
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
