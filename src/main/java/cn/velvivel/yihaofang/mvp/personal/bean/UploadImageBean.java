/*
 * Holds four Strings from an image upload result, each with a plain getter and setter and no
 * checks, all null until set.
 */
package cn.velvivel.yihaofang.mvp.personal.bean;

import java.io.Serializable;

/**
 * 上传图片数据
 */
public class UploadImageBean implements Serializable {

    private String fileNames;
    private String pathUrls;
    private String message;
    /**
     * fileNames and pathUrls are each a single String; the accessors keep this field's spelling,
     * getStatas and setStatas.
     */
    private String statas;

    public String getFileNames() {
        return fileNames;
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }

    public String getPathUrls() {
        return pathUrls;
    }

    public void setPathUrls(String pathUrls) {
        this.pathUrls = pathUrls;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatas() {
        return statas;
    }

    public void setStatas(String statas) {
        this.statas = statas;
    }
}
