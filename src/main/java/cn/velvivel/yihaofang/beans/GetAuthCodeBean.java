/*
 * Carries randCode, time and staus between Android components through Parcelable: writeToParcel
 * flattens the three values and CREATOR rebuilds them through the Parcel constructor. Both sides
 * rely on the same order, String then int then String; reordering or adding a field on one side
 * only shifts every later read and corrupts the result.
 */
package cn.velvivel.yihaofang.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAuthCodeBean implements Parcelable {

    private String randCode;
    private int time;
    private String staus;

    public GetAuthCodeBean() {
    }

    public GetAuthCodeBean(String randCode, int time, String staus) {
        this.randCode = randCode;
        this.time = time;
        this.staus = staus;
    }

    /**
     * Reads must follow the exact order writeToParcel writes; outside code reaches this through
     * CREATOR.
     */
    protected GetAuthCodeBean(Parcel in) {
        randCode = in.readString();
        time = in.readInt();
        staus = in.readString();
    }

    /**
     * Android looks this field up by name when unmarshalling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<GetAuthCodeBean> CREATOR = new Creator<GetAuthCodeBean>() {
        @Override
        public GetAuthCodeBean createFromParcel(Parcel in) {
            return new GetAuthCodeBean(in);
        }

        @Override
        public GetAuthCodeBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new GetAuthCodeBean[size];
        }
    };

    public String getRandCode() {
        return randCode;
    }

    public void setRandCode(String randCode) {
        this.randCode = randCode;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getStaus() {
        return staus;
    }

    public void setStaus(String staus) {
        this.staus = staus;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(randCode);
        dest.writeInt(time);
        dest.writeString(staus);
    }
}
