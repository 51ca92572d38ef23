package com.velmenia.hemainew.model;

/**
 * 收货地址列表显示用，多一个选中标记
 */
public class GetListAddressInfo2 extends GetListAddressInfo {

    /**
     * The flag starts false and has a setter but no getter declared.
     */
    private boolean checkStatus;

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }
}
