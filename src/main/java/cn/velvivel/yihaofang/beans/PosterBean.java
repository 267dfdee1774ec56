/*
 * Serializable holder for a count and a list of LouPanHaiBaoBean records, each with an image URL
 * string, a title and two int fields, accessed only through getters and setters.
 */
package cn.velvivel.yihaofang.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 海报的
 */
public class PosterBean implements Serializable{
    /**
     * louPanHaiBaoCount : 1
     * louPanHaiBao : [{"ImgUrl":"","Title":"llllllllllllllllllllllllll","ID":1,"tempIDName":101}]
     */

    private int louPanHaiBaoCount;
    /**
     * Stored separately from louPanHaiBaoCount, and nothing here keeps the two in agreement, so
     * rely on the list's own size when iterating.
     */
    private List<LouPanHaiBaoBean> louPanHaiBao;

    public int getLouPanHaiBaoCount() {
        return louPanHaiBaoCount;
    }

    public void setLouPanHaiBaoCount(int louPanHaiBaoCount) {
        this.louPanHaiBaoCount = louPanHaiBaoCount;
    }

    public List<LouPanHaiBaoBean> getLouPanHaiBao() {
        return louPanHaiBao;
    }

    public void setLouPanHaiBao(List<LouPanHaiBaoBean> louPanHaiBao) {
        this.louPanHaiBao = louPanHaiBao;
    }

    /**
     * Also Serializable, because Java serialization of PosterBean throws NotSerializableException
     * if any element of the list is not serializable.
     */
    public static class LouPanHaiBaoBean implements Serializable {
        /**
         * ImgUrl :
         * Title : llllllllllllllllllllllllll
         * ID : 1
         * tempIDName : 101
         */

        private String ImgUrl;
        private int ID;
        private int tempIDName;
        private String Title;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getTempIDName() {
            return tempIDName;
        }

        public void setTempIDName(int tempIDName) {
            this.tempIDName = tempIDName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
