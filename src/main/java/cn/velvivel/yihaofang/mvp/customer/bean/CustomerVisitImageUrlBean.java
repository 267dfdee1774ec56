package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;

/**
 * Element of the visit photo list (lfimageurl) in CustomerDetailsInfoBean. Nothing reads an
 * element's content, so it has no members; it is Serializable because its holder is.
 */
public class CustomerVisitImageUrlBean implements Serializable {
}
