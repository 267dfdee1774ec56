// Stand-in for the UMeng Share SDK's SHARE_MEDIA (not served by any registry): the platforms to share to.
package com.umeng.socialize.bean;

/**
 * Share targets: WeChat chat and WeChat Moments.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
