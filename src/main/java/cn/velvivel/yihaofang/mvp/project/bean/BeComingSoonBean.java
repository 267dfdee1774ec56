package cn.velvivel.yihaofang.mvp.project.bean;

/**
 * Reply of the legacy upcoming projects call (Project/willUpProject). It is the same reply as the
 * first-commit {@link cn.velvivel.yihaofang.beans.BeComingSoonBean}, so it adds nothing.
 */
public class BeComingSoonBean extends cn.velvivel.yihaofang.beans.BeComingSoonBean {
}
