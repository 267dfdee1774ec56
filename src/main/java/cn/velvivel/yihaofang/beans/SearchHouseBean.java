package cn.velvivel.yihaofang.beans;

import java.util.List;

/**
 * Reply of the legacy property name search used by the intention project picker: a list of
 * property names, each with a check flag for the picker.
 */
public class SearchHouseBean {

    private List<PropertynameBean> propertyname;

    public List<PropertynameBean> getPropertyname() {
        return propertyname;
    }

    public void setPropertyname(List<PropertynameBean> propertyname) {
        this.propertyname = propertyname;
    }

    public static class PropertynameBean {

        private String propertyName;
        private boolean checked;

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
