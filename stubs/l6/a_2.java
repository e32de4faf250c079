// Stand-in for the multi-contact picker's picked contact (shrunk name l6.a_2).
package l6;

import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable {
    /** Contact id (ContactsContract.Contacts._ID). */
    public String i;
    /** Display name. */
    public String j;

    public a_2(String id, String name) {
        i = id;
        j = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(i);
        out.writeString(j);
    }

    public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            return new a_2(in.readString(), in.readString());
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };
}
