/*
 * Renders a FindByCustomers record into four TextViews of my_customer_bottom_view: login count,
 * display name, the referrer line and the WeChat line. The constructor maps the inflated tree into
 * nineteen view slots, passes eighteen of them to the parent and schedules the first pass with
 * invalidateAll. setFindByCustomers and invalidateAll only mark bits in mDirtyFlags and request a
 * rebind. executeBindings then takes the bits, reads the record once, derives each text with null
 * substitutes, and sets all four views whenever bit 0x1 or 0x2 was pending.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.FindByCustomers;

public class MyCustomerBottomViewBindingImpl extends MyCustomerBottomViewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 through 18 are found by view id; slot 0 (the root) and slots 1 to 4 (the four
        // text targets) carry expressions and are found by binding tag instead.
        sViewsWithIds.put(R.id.rl_user_header, 5);
        sViewsWithIds.put(R.id.iv_user_header, 6);
        sViewsWithIds.put(R.id.iv_huoyue, 7);
        sViewsWithIds.put(R.id.tv_login_num_tip, 8);
        sViewsWithIds.put(R.id.rl_user_info, 9);
        sViewsWithIds.put(R.id.rl_name, 10);
        sViewsWithIds.put(R.id.tv_name_tip, 11);
        sViewsWithIds.put(R.id.tv_regist_time, 12);
        sViewsWithIds.put(R.id.tv_phone_num_tip, 13);
        sViewsWithIds.put(R.id.tv_phone_num, 14);
        sViewsWithIds.put(R.id.tv_login_time, 15);
        sViewsWithIds.put(R.id.tv_check_customer_order, 16);
        sViewsWithIds.put(R.id.tv_edit_order, 17);
        sViewsWithIds.put(R.id.tv_delete_customer, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyCustomerBottomViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots cover indexes 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MyCustomerBottomViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root and the four expression targets in slots 1 to 4 have their lookup tags
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLoginNum.setTag(null);
        this.tvName.setTag(null);
        this.tvTuiguangNum.setTag(null);
        this.tvWechatNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards earlier bits, but any set bit within 0x3 makes
                // executeBindings recompute all four texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the findByCustomers variable; any other id returns false without touching
        // the binding.
        if (7 == variableId) {
            setFindByCustomers((FindByCustomers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFindByCustomers(@Nullable FindByCustomers FindByCustomers) {
        this.mFindByCustomers = FindByCustomers;
        synchronized(this) {
            // OR preserves a pending 0x2, so the first full refresh is not lost when the record is
            // set before it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never schedules a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter racing with this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvTuiguangNumAndroidStringStringPushManFindByCustomersGetRecommendUserName = null;
        java.lang.String tvWechatNumAndroidStringStringWechatFindByCustomersWeixinNullFindByCustomersWeixinEmpty = null;
        java.lang.String findByCustomersGetBackUserName = null;
        java.lang.String findByCustomersWeixin = null;
        java.lang.String findByCustomersGetRecommendUserName = null;
        java.lang.String findByCustomersGetNickName = null;
        java.lang.String tvNameText = null;
        boolean findByCustomersGetRecommendUserNameNull = false;
        boolean findByCustomersGetBackUserNameNull = false;
        boolean findByCustomersWeixinNull = false;
        boolean tvLoginNumTextNull = false;
        int findByCustomersGetLognNumber = 0;
        // Read once so the whole pass, including the later nickName read, works from one record
        // even if the setter replaces it mid-pass.
        FindByCustomers findByCustomers = mFindByCustomers;
        java.lang.String tvLoginNumAndroidStringEmptyFindByCustomersGetLognNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null record every getter is skipped: the strings stay null and the login
                // count stays 0, so the pass still runs and shows "0" for logins.
                if (findByCustomers != null) {
                    // read findByCustomers.backUserName
                    findByCustomersGetBackUserName = findByCustomers.getBackUserName();
                    // read findByCustomers.weixin
                    findByCustomersWeixin = findByCustomers.getWeixin();
                    // read findByCustomers.lognNumber
                    findByCustomersGetLognNumber = findByCustomers.getLognNumber();
                    // read findByCustomers.recommendUserName
                    findByCustomersGetRecommendUserName = findByCustomers.getRecommendUserName();
                }


                // read (findByCustomers.backUserName == null)
                findByCustomersGetBackUserNameNull = (findByCustomersGetBackUserName) == (null);
                // read (findByCustomers.weixin == null)
                findByCustomersWeixinNull = (findByCustomersWeixin) == (null);
                // read ("" + findByCustomers.lognNumber)
                tvLoginNumAndroidStringEmptyFindByCustomersGetLognNumber = "" + findByCustomersGetLognNumber;
                // read (findByCustomers.recommendUserName == null)
                findByCustomersGetRecommendUserNameNull = (findByCustomersGetRecommendUserName) == (null);

            // Bits 0x4 and above exist only in this local copy and pick a branch for the rest of
            // the pass: 0x4/0x8 for a present or missing backUserName, 0x10/0x20 for
            // recommendUserName, 0x40/0x80 for the login text and 0x100/0x200 for weixin.
            if((dirtyFlags & 0x3L) != 0) {
                if(findByCustomersGetBackUserNameNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(findByCustomersWeixinNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(findByCustomersGetRecommendUserNameNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            tvLoginNumTextNull = tvLoginNumAndroidStringEmptyFindByCustomersGetLognNumber == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(tvLoginNumTextNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // the nick name is only needed when there is no back user name
        if ((dirtyFlags & 0x8L) != 0) {

                // A null record skips this read too, so with no record the name text is null.
                if (findByCustomers != null) {
                    // read findByCustomers.nickName
                    findByCustomersGetNickName = findByCustomers.getNickName();
                }
        }
        // Example: backUserName null, nickName "nick", recommendUserName null, weixin "wx" and
        // lognNumber 3 give tvName "nick" and tvLoginNum "3". The referrer line is the
        // string_push_man text alone, and the WeChat line is the string_wechat text followed by
        // "wx".
        if ((dirtyFlags & 0x3L) != 0) {

                // read (findByCustomers.recommendUserName == null) ? "" : findByCustomers.recommendUserName
                java.lang.String findByCustomersRecommendUserNameNullEmpty = ((findByCustomersGetRecommendUserNameNull) ? ("") : (findByCustomersGetRecommendUserName));
                if (tvLoginNumTextNull) {
                    tvLoginNumAndroidStringEmptyFindByCustomersGetLognNumber = "";
                }
                // read (findByCustomers.weixin == null) ? "" : findByCustomers.weixin
                java.lang.String findByCustomersWeixinNullFindByCustomersWeixinEmpty = ((findByCustomersWeixinNull) ? ("") : (findByCustomersWeixin));
                // Labels are read from the target view's resources on every pass, and a missing
                // value is appended as "" rather than as the text "null".
                tvTuiguangNumAndroidStringStringPushManFindByCustomersGetRecommendUserName = (tvTuiguangNum.getResources().getString(R.string.string_push_man)) + (findByCustomersRecommendUserNameNullEmpty);
                tvWechatNumAndroidStringStringWechatFindByCustomersWeixinNullFindByCustomersWeixinEmpty = (tvWechatNum.getResources().getString(R.string.string_wechat)) + (findByCustomersWeixinNullFindByCustomersWeixinEmpty);
                // read (findByCustomers.backUserName == null) ? findByCustomers.nickName : findByCustomers.backUserName
                tvNameText = ((findByCustomersGetBackUserNameNull) ? (findByCustomersGetNickName) : (findByCustomersGetBackUserName));
        }
        // All four texts are set together from the derived strings, including a null name when
        // both backUserName and nickName are null.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginNum, tvLoginNumAndroidStringEmptyFindByCustomersGetLognNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTuiguangNum, tvTuiguangNumAndroidStringStringPushManFindByCustomersGetRecommendUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWechatNum, tvWechatNumAndroidStringStringWechatFindByCustomersWeixinNullFindByCustomersWeixinEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): findByCustomers
        flag 1 (0x2L): null
    flag mapping end*/
}
