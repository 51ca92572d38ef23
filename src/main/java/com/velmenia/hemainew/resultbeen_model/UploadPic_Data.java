/*
 * Holds the data part of the image upload reply: a numeric code, a message and a PicFile. PicFile
 * is declared in this same file and carries one string named file, read through getInfo and then
 * getFile.
 */
package com.velmenia.hemainew.resultbeen_model;

/**
 * 上传图片 返回的 data
 */
public class UploadPic_Data {

    private int code;
    private String msg;
    private PicFile info;

    /**
     * 上传后的文件名
     */
    public static class PicFile {
        /**
         * Returned as stored; it is null if the reply set no file, so callers should check before
         * using it.
         */
        private String file;

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PicFile getInfo() {
        return info;
    }

    public void setInfo(PicFile info) {
        this.info = info;
    }
}
