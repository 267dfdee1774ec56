package cn.velvivel.yihaofang.mvp.project.helper;

/**
 * Paging helper slot of the map screen. HouseMapActivity creates one but pages its card list with
 * a PagerSnapHelper, so nothing is asked of this class.
 */
public class PagingScrollHelper {
}
