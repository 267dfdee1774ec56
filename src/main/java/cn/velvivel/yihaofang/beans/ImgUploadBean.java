/*
 * Holds the four String values of an image-upload result, fileNames, pathUrls, message and statas,
 * as a Serializable holder with plain getters and setters.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;

public class ImgUploadBean implements Serializable {

    /**
     * fileNames and pathUrls are single Strings; how several names or paths are combined is not
     * defined here, so splitting them belongs to the caller.
     */
    private String fileNames;
    private String pathUrls;
    private String message;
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
