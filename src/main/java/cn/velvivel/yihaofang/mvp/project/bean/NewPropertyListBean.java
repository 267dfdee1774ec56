package cn.velvivel.yihaofang.mvp.project.bean;

import cn.velvivel.yihaofang.base.ResponseBody;

import java.io.Serializable;
import java.util.List;

public class NewPropertyListBean extends ResponseBody<NewPropertyListBean.DataBean> {

    public static class DataBean implements Serializable{
        /**
         * Sent separately from the list, so it can differ from propertyList's length.
         */
        private int size;
        private List<NewPropertyBean> propertyList;

        public int getSize() {
            return size;
        }

        public List<NewPropertyBean> getPropertyList() {
            return propertyList;
        }
    }

}
