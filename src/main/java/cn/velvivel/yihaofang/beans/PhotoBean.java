/*
 * Wraps a ListBean whose PropertyImage list holds image records, and filters that list as it is
 * read. getPropertyImage walks the stored list and removes, in place, every entry for which
 * StringUtils.getString(KeyImg) equals the empty string, then returns the same list object.
 * Because the filter mutates the stored list, the first call changes the state seen by anyone
 * holding that reference. The list must also support Iterator.remove.
 */
package cn.velvivel.yihaofang.beans;

import cn.velvivel.yihaofang.utils.StringUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 示意图的bean类
 */

public class PhotoBean {

    /**
     * list : {"PropertyImage":[{"Type":1,"KeyImg":"","CreateTime":1479366141183,"UpdateTime":1357569738748,"KeyID":45638,"ID":1,"KeyImgBewrite":""}]}
     */

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<PropertyImageBean> PropertyImage;

        /**
         * Returns null when no list was set. Example: if three entries have KeyImg values mapping
         * to "x", "" and "y", the middle one is removed and two remain in their original order.
         * Later calls find nothing more to remove. On an unmodifiable list with a matching entry,
         * iterator.remove throws UnsupportedOperationException.
         */
        public List<PropertyImageBean> getPropertyImage() {
            if (PropertyImage != null) {
                // Uses an explicit Iterator because removing through the list inside a for-each
                // loop would throw ConcurrentModificationException.
                for (Iterator<PropertyImageBean> iterator = PropertyImage.iterator(); iterator.hasNext(); ) {
                    if ("".equals(StringUtils.getString(iterator.next().getKeyImg())))
                        iterator.remove();
                }
            }
            return PropertyImage;
        }

        public void setPropertyImage(List<PropertyImageBean> PropertyImage) {
            this.PropertyImage = PropertyImage;
        }

        /**
         * One image record. Its KeyImg value decides whether getPropertyImage keeps the entry.
         */
        public static class PropertyImageBean {
            /**
             * Type : 1
             * KeyImg :
             * CreateTime : 1479366141183
             * UpdateTime : 1357569738748
             * KeyID : 45638
             * ID : 1
             * KeyImgBewrite:
             */

            private int Type;
            private String KeyImg;
            private long CreateTime;
            private long UpdateTime;
            private int KeyID;
            private int ID;
            private String KeyImgBewrite;

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getKeyImg() {
                return KeyImg;
            }

            public void setKeyImg(String KeyImg) {
                this.KeyImg = KeyImg;
            }

            public long getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(long CreateTime) {
                this.CreateTime = CreateTime;
            }

            public long getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(long UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public int getKeyID() {
                return KeyID;
            }

            public void setKeyID(int KeyID) {
                this.KeyID = KeyID;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getKeyImgBewrite() {
                return KeyImgBewrite;
            }

            public void setKeyImgBewrite(String KeyImgBewrite) {
                this.KeyImgBewrite = KeyImgBewrite;
            }
        }
    }
}
