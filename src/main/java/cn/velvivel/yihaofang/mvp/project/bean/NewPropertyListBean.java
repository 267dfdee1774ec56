/*
 * A list response whose DataBean carries a count, the matching property list and a fallback list,
 * all read through getters only.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import cn.velvivel.yihaofang.base.ResponseBody;

import java.io.Serializable;
import java.util.List;

public class NewPropertyListBean extends ResponseBody<NewPropertyListBean.DataBean> {

    public static class DataBean implements Serializable{
        /**
         * Stored as received, not computed from propertyList, so it can differ from
         * propertyList.size().
         */
        private int size;
        private List<NewPropertyBean> propertyList;
        /**
         * Sent with an empty propertyList: what the list screen offers instead (猜你喜欢).
         */
        private List<NewPropertyBean> guessYouLikePropertyList;

        public int getSize() {
            return size;
        }

        public List<NewPropertyBean> getPropertyList() {
            return propertyList;
        }

        public List<NewPropertyBean> getGuessYouLikePropertyList() {
            return guessYouLikePropertyList;
        }
    }

}
