package cn.velvivel.yihaofang.beans;

import java.io.Serializable;

/**
 * Element of the visit photo list (lfimageurl) in the legacy customer detail replies. Nothing
 * reads an element's content, so it has no members; it is Serializable because the beans that
 * hold the list are.
 */
public class LfimageurlBean implements Serializable {
}
