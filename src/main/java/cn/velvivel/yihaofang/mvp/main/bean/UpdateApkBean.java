/*
 * Serializable record of one app version, holding an id, a display version name and an integer
 * version code, all exposed through read-only getters.
 */
package cn.velvivel.yihaofang.mvp.main.bean;

import java.io.Serializable;

public class UpdateApkBean implements Serializable {
    /**
     * id
     */
    private int id;
    /**
     * 版本名
     */
    private String verName;
    /**
     * 版本号
     */
    private int verCode;

    public int getId() {
        return id;
    }

    public String getVerName() {
        return verName;
    }


    public int getVerCode() {
        return verCode;
    }

}
