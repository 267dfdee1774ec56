package cn.velvivel.yihaofang.mvp.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One customer analysis option: its id (sent to the server, several ids may be comma-joined) and
 * the text shown. Serializable because option lists are kept in ACache, Parcelable because the
 * analysis rows are passed to the editor as a list extra.
 */
public class AnaylyzeBean implements Serializable, Parcelable {

    private String id;
    private String name;

    public AnaylyzeBean() {
    }

    public AnaylyzeBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads in the order writeToParcel writes: id, then name.
     */
    protected AnaylyzeBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<AnaylyzeBean> CREATOR = new Creator<AnaylyzeBean>() {
        @Override
        public AnaylyzeBean createFromParcel(Parcel in) {
            return new AnaylyzeBean(in);
        }

        @Override
        public AnaylyzeBean[] newArray(int size) {
            return new AnaylyzeBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
