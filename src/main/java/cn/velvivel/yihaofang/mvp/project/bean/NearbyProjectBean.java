package cn.velvivel.yihaofang.mvp.project.bean;

import cn.velvivel.yihaofang.beans.NearbyPropertyBean;

/**
 * Reply of the legacy nearby projects call (Project/newfirstlookProject). It has the shape of the
 * first-commit {@link NearbyPropertyBean} (list, then Projectlist), so it adds nothing.
 */
public class NearbyProjectBean extends NearbyPropertyBean {
}
