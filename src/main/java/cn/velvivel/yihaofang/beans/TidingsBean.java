package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the legacy good-news list (Project/xibao). It can also come in as the Serializable
 * extra "tidings".
 */
public class TidingsBean implements Serializable {

    private List<XibaoBean> xibao;

    public List<XibaoBean> getXibao() {
        return xibao;
    }

    public void setXibao(List<XibaoBean> xibao) {
        this.xibao = xibao;
    }

    /**
     * One piece of good news. type is "1" for a deal and "2" for a commission claim; timeType is
     * the time shown for it and number the count of units.
     */
    public static class XibaoBean implements Serializable {

        private String abbreviation;
        private String memberName;
        private String propertyName;
        private String type;
        private String timeType;
        private int number;

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTimeType() {
            return timeType;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
