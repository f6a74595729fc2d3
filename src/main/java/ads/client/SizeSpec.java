/*
 * Parcelable width and height pair; writeToParcel writes width and then height, so any reader must
 * read the two ints in that order.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class SizeSpec implements Parcelable {
    public final int width;
    public final int height;

    public SizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
