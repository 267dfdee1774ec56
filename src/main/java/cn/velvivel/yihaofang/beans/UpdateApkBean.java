package cn.velvivel.yihaofang.beans;

/**
 * Latest version record read by the deprecated Volley update check. Unlike
 * mvp.main.bean.UpdateApkBean, id is text here because the caller parses it.
 */
public class UpdateApkBean {

    private String id;
    private String verName;
    private int verCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public int getVerCode() {
        return verCode;
    }

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }
}
