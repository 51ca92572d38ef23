/*
 * Wraps the reply from the picture upload call. It adds one UploadPic_Data payload to the fields
 * inherited from BaseResultBeen, and toString nests the payload's own string form inside braces.
 */
package com.velmenia.hemainew.resultbeen;

import com.velmenia.hemainew.base.BaseResultBeen;
import com.velmenia.hemainew.resultbeen_model.UploadPic_Data;

/**
 * 上传图片接口
 */
public class UploadPic_Result extends BaseResultBeen{
    private UploadPic_Data data;

    public UploadPic_Data getData() {
        return data;
    }

    public void setData(UploadPic_Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UploadPic_Result{" +
                "data=" + data +
                '}';
    }
}
