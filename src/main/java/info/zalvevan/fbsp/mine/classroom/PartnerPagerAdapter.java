/*
 * Backs the course pager with an in-memory list of courses and builds one card view per position.
 * Each card is filled from its CourseList, and its action button depends on getExtraA: ended, live
 * (opening the live room), not started (subscribing via OnConfirmListener), or subscribed.
 * setCourseLists replaces the list and addCourseLists appends to it; both notify the pager. The
 * page key returned to the pager is the card view itself.
 */
package info.zalvevan.fbsp.mine.classroom;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.EnterLiveRoomUtil;
import info.zalvevan.fbsp.model.CourseList;
import info.zalvevan.fbsp.model.CourseRoomVoBean;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.TimeUtil;

import io.cess.core.Images;

import java.util.ArrayList;
import java.util.List;

public class PartnerPagerAdapter extends PagerAdapter {

    /**
     * Owned by the adapter and never replaced, so getData hands out this same list rather than a
     * copy.
     */
    private List<CourseList> courseLists = new ArrayList<>();
    private Context context;
    private PartnerPagerAdapter.OnConfirmListener mListener;


    public void setCourseLists(List<CourseList> courseLists) {
        // Clears before copying, so the new contents replace the old ones instead of being
        // appended.
        if (!DataTypeUtils.isEmpty(this.courseLists)) {
            this.courseLists.clear();
        }
        this.courseLists.addAll(courseLists);
        notifyDataSetChanged();
    }

    public void addCourseLists(List<CourseList> courseLists) {
        this.courseLists.addAll(courseLists);
        notifyDataSetChanged();
    }

    // 根据position获取指定课程信息
    public CourseList getItemAt(int position) {
        // Returns null for an empty list or an index outside 0 to size-1 instead of throwing.
        if (DataTypeUtils.isEmpty(this.courseLists)) return null;
        if (position < 0 || position >= this.courseLists.size())
            return null;
        return this.courseLists.get(position);
    }

    // 清除数据
    public void clearData() {
        // Skips notifying the pager when there is nothing to clear.
        if (courseLists.isEmpty()) return;
        courseLists.clear();
        notifyDataSetChanged();
    }

    // 获取内部全部数据
    public List<CourseList> getData() {
        return courseLists;
    }

    public PartnerPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return courseLists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view as the page key, so an identity comparison is
        // enough.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CourseList courseList = courseLists.get(position);
        // Inflated without a parent and then added to container explicitly below; destroyItem
        // removes the same view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_partner_pager, null);
        // The tag keeps the position this card was built for.
        view.setTag(position);
        TextView mPartner_item_time = (TextView) view.findViewById(R.id.mPartner_item_time);         // 顶层简述时间
        TextView mPartner_roomStatus = (TextView) view.findViewById(R.id.mPartner_roomStatus);      // 直播间状态
        ImageView item_pic = (ImageView) view.findViewById(R.id.mPartner_item_pic);      // 顶层封面图片
        TextView mPartner_item_start_time = (TextView) view.findViewById(R.id.mPartner_item_start_time);    // 顶层课程时间
        TextView mPartner_item_title = (TextView) view.findViewById(R.id.mPartner_item_title);          // 顶层标题
        TextView mPartner_item_dsp = (TextView) view.findViewById(R.id.mPartner_item_dsp);            // 顶层描述
        RoundedImageView mPartner_item_avatar = (RoundedImageView) view.findViewById(R.id.mPartner_item_avatar);  // 顶层头像
        TextView mPartner_item_name = (TextView) view.findViewById(R.id.mPartner_item_name);            // 顶层名字
        TextView mPartner_item_introduce = (TextView) view.findViewById(R.id.mPartner_item_introduce);      // 顶层介绍
        TextView mPartner_item_content = (TextView) view.findViewById(R.id.mPartner_item_content);        // 顶层课程内容
        TextView mPartner_item_state = (TextView) view.findViewById(R.id.mPartner_item_state);          // 顶层状态

        // 赋值
        mPartner_item_time.setText(TimeUtil.convertTime("MM月dd日", courseList.getStartTime()));
        // Shows a range made of the start date and time followed by the end clock time, both
        // formatted by TimeUtil.
        mPartner_item_start_time.setText(new StringBuffer().append(TimeUtil.convertTime("MM月dd日HH:mm", courseList.getStartTime())
        ).append("-").append(TimeUtil.convertTime("HH:mm", courseList.getEndTime())));
        mPartner_item_title.setText(courseList.getCourseTitle());
        mPartner_item_dsp.setText(courseList.getCourseIntro());
        mPartner_item_name.setText("主讲人:" + courseList.getProfessorName());
        mPartner_item_introduce.setText(courseList.getProfessorIntro());
        mPartner_item_content.setText(courseList.getCourseDetails());
        Images.setImage(item_pic, courseList.getCourseCover());
        Images.setImage(mPartner_item_avatar, courseList.getProfessorHeadPic());

        // Card state codes are 0 ended, 1 live, 2 not started and 3 subscribed. Any other value
        // leaves the state view as the layout defines it, with no click action.
        if (courseList.getExtraA() == 0) {    // 已结束
            mPartner_item_state.setBackgroundColor(ContextCompat.getColor(context,R.color.color_C4C4C4));
            mPartner_item_state.setText("已结束");
        } else if (courseList.getExtraA() == 1) {
            // The live badge is only made visible for live courses; the other states keep the
            // layout's default visibility.
            mPartner_roomStatus.setVisibility(View.VISIBLE);               // 设置为可见
            mPartner_item_state.setBackgroundColor(ContextCompat.getColor(context,R.color.color_D69226));
            mPartner_item_state.setText("去看直播");   // 直播中 去看直播
            // Without room info the live button is still shown but has no click action.
            if (!DataTypeUtils.isEmpty(courseList.getCourseRoomVo())) {
                CourseRoomVoBean courseRoomVoBean = courseList.getCourseRoomVo();
                mPartner_item_state.setOnClickListener(v -> {
                    LiveRoomInfo info = new LiveRoomInfo();
                    info.setId(String.valueOf(courseRoomVoBean.getId()));
                    info.setTitle(courseRoomVoBean.getTitle());
                    info.setAliRoomId(courseRoomVoBean.getAliRoomId());
                    info.setAnchorId(courseRoomVoBean.getAnchorId());
                    // context must be an Activity here; the activity passes itself when it creates
                    // the adapter.
                    EnterLiveRoomUtil.getInstance().enterRoom((Activity) context,info);
                });
            }
        } else if (courseList.getExtraA() == 2) {  // 未开始
            mPartner_item_state.setBackgroundColor(ContextCompat.getColor(context,R.color.colorAccent));
            mPartner_item_state.setText("订阅课程");
            mPartner_item_state.setOnClickListener(v -> {
                if (mListener!=null){
                    // position and id are captured when the card is built. The listener chain ends
                    // in a subscribe request, and on success the card is rebuilt as state 3.
                    mListener.onConfirm(position,courseList.getId());
                }
            });
        } else if (courseList.getExtraA() == 3) {  // 已订阅
            mPartner_item_state.setBackgroundColor(ContextCompat.getColor(context,R.color.color_6A987F));
            mPartner_item_state.setText("已订阅");
        }


        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    /**
     * 订阅监听*/
    public interface OnConfirmListener {
        void onConfirm(int position,int course);
    }

    public void setConfirmListener(PartnerPagerAdapter.OnConfirmListener listener) {
        this.mListener = listener;
    }
}
