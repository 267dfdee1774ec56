/*
 * A Serializable holder for two lists typed with ProjectDetailsBean's nested AdvertisingVideo and
 * XmxqBean classes, with getters only. Serializing it needs those element classes to be
 * Serializable as well.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import java.io.Serializable;
import java.util.List;

public class OldPropertyDetailsBean implements Serializable {
    private List<ProjectDetailsBean.AdvertisingVideo> advertisingVideo;
    private List<ProjectDetailsBean.XmxqBean> xmxq;

    public List<ProjectDetailsBean.XmxqBean> getXmxq() {
        return xmxq;
    }

    public List<ProjectDetailsBean.AdvertisingVideo> getAdvertisingVideo() {
        return advertisingVideo;
    }
}
