/*
 * Holds a time of day as hour, minute, second and nano ints, and can be passed between Android
 * components as a Parcelable. Hour and minute each have a raw int getter and a two-character
 * zero-padded string form. Second and nano are only stored and carried through the parcel.
 */
package info.zalvevan.fbsp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveTimeBean implements Parcelable {
    private int hour;
    private int minute;
    private int second;
    private int nano;

    public int getHourInt() {
        return hour;
    }

    /**
     * Pads values below 10 with a leading zero: 7 becomes "07", while 23 stays "23". It gives the
     * same text as getHourStr.
     */
    public String getHour() {
        StringBuffer sb=new StringBuffer();
        if(hour<10)sb.append(0);
        return String.valueOf(sb.append(hour));
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinuteInt() {
        return minute;
    }

    /**
     * Same padding as getHour: 5 becomes "05" and 45 stays "45". It matches getMinuteStr.
     */
    public  String getMinute() {
        StringBuffer sb=new StringBuffer();
        if(minute<10){
            sb.append(0).append(minute);
        }else{
            sb.append(minute);
        }
        return String.valueOf(sb);
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getNano() {
        return nano;
    }

    public void setNano(int nano) {
        this.nano = nano;
    }

    public String getHourStr() {
        String hourStr=""+hour;
        if(hour<10){
            hourStr="0"+hour;
        }
        return hourStr;
    }

    public String getMinuteStr() {
        String minuteStr=""+minute;
        if(minute<10){
            minuteStr="0"+minute;
        }
        return minuteStr;
    }

    /**
     * Reads four ints in the order hour, minute, second, nano, which matches writeToParcel. If
     * either side changes its order alone, every field shifts into the wrong slot.
     */
    public static final Creator<LiveTimeBean> CREATOR = new Creator<LiveTimeBean>() {
        @Override
        public LiveTimeBean createFromParcel(Parcel in) {
            LiveTimeBean dat = new LiveTimeBean();
            //注意必须按照先后顺序来读取数据
            dat.hour = in.readInt();
            dat.minute = in.readInt();
            dat.second = in.readInt();
            dat.nano = in.readInt();
            return dat;
        }

        @Override
        public LiveTimeBean[] newArray(int size) {
            return new LiveTimeBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //同样要按照顺序来写
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
        dest.writeInt(this.second);
        dest.writeInt(this.nano);
    }
}
