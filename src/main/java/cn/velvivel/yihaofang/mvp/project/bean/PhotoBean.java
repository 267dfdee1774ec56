/*
 * Holds four separate picture lists for one property, each read through its own getter. Only the
 * nested picture class is Parcelable, so a single category can be passed on, but the album as a
 * whole cannot.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Photo album of a property (/api/v1/propert/propertyImage/2/), one list a category: effect,
 * real scene, traffic and sample room pictures.
 */
public class PhotoBean {

    /**
     * Each list stays null when the reply leaves it out.
     */
    private List<ImageBean> effectImage;
    private List<ImageBean> realSceneImage;
    private List<ImageBean> trafficImage;
    private List<ImageBean> sampleImage;

    public List<ImageBean> getEffectImage() {
        return effectImage;
    }

    public List<ImageBean> getRealSceneImage() {
        return realSceneImage;
    }

    public List<ImageBean> getTrafficImage() {
        return trafficImage;
    }

    public List<ImageBean> getSampleImage() {
        return sampleImage;
    }

    /**
     * One picture. Parcelable because a category is handed to PhotoFragment as a list argument.
     */
    public static class ImageBean implements Parcelable {

        private String imageUrl;

        /**
         * This constructor must be declared because adding the Parcel constructor removes the
         * implicit no-argument one.
         */
        public ImageBean() {
        }

        protected ImageBean(Parcel in) {
            // Reads the single string that writeToParcel writes, so the two methods stay in step.
            imageUrl = in.readString();
        }

        public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
            @Override
            public ImageBean createFromParcel(Parcel in) {
                return new ImageBean(in);
            }

            @Override
            public ImageBean[] newArray(int size) {
                return new ImageBean[size];
            }
        };

        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public int describeContents() {
            // It returns 0 because a picture holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only the URL. Any field added later must also be read in the Parcel
            // constructor, in the same order.
            dest.writeString(imageUrl);
        }
    }
}
