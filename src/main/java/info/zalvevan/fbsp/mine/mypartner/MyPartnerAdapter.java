/*
 * Binds a list of partner records to RecyclerView rows. setAdapter replaces the list and
 * addAdapter merges a further page into it. The fragment calls setAdapter or addAdapter depending
 * on the page number it receives. onBindViewHolder fills each row's binding and chooses the
 * visible labels from the record's recommender id and the logged-in role. Taps on the row's action
 * texts go to the OnClickActionListener with a fixed label string, and taps on the phone icon go
 * to the OnMakeCallListener. Both listeners must be set before a row is tapped.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.MyPartnerViewBinding;
import info.zalvevan.fbsp.model.PartnerUserBySearch;
import info.zalvevan.fbsp.utils.TimeUtil;

import io.cess.core.Images;
import io.cess.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

class MyPartnerAdapter extends RecyclerView.Adapter<MyPartnerAdapter.MyPartnerViewHolder> {


  /**
   * Backing list. setAdapter keeps the caller's reference rather than a copy, and getUserBySearch
   * hands that same list out, so removals by the fragment change what the adapter shows.
   */
  private List<PartnerUserBySearch> userBySearch;
  private final Context context;

  private OnClickActionListener onClickActionListener;
  private OnMakeCallListener callListener;


  public MyPartnerAdapter(Context context) {
    this.context = context;
    userBySearch = new ArrayList<>();
  }


  /**
   * Used for the first page. The whole list is swapped in and every row is redrawn.
   */
  public void setAdapter(List<PartnerUserBySearch> userBySearch) {
    this.userBySearch = userBySearch;
    notifyDataSetChanged();
  }
  public List<PartnerUserBySearch> getUserBySearch() {
    return userBySearch;
  }
  public void addAdapter(List<PartnerUserBySearch> list){
    // Passes ListUtil.add a predicate that compares getId() values, so records from the new page
    // are matched against existing ones by id.
    ListUtil.add(this.userBySearch,list,(e1,e2)->e1.getId()==e2.getId());
    notifyDataSetChanged();
  }

  @Override
  public MyPartnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    MyPartnerViewBinding viewDataBinding = MyPartnerViewBinding
        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new MyPartnerViewHolder(viewDataBinding);
  }

  @Override
  public void onBindViewHolder(MyPartnerViewHolder holder, int position) {
    final PartnerUserBySearch listBean = this.userBySearch.get(position);

    String partnerRecommendId = listBean.getPartnerRecommendId();
    // A non-null, non-empty recommender id means the record has an upper partner, so the
    // upper-partner text is shown.
    if (partnerRecommendId != null && !partnerRecommendId.equals("")) {
      //partnerRecommendId有值, 表示有上级合伙人
      holder.viewBinding.tvSecondPartner.setVisibility(View.VISIBLE);

      //判断用户是否没有填写上级合伙人姓名
      String backUserName = listBean.getBackUserName();
      if (backUserName == null || backUserName.equals("")) {
        // A missing name is replaced by spaces. For example, with 5 customers the text reads "推广人：
        // 客户数：5人".
        holder.viewBinding.tvTuiguangNameTip
            .setText("推广人：" + "       " + "客户数：" + listBean.getCustomerCount() + "人");
      } else {
        holder.viewBinding.tvTuiguangNameTip
            .setText("推广人：" + listBean.getBackUserName() + "    " + "客户数：" +
                     listBean.getCustomerCount() + "人");
      }
    } else {
      holder.viewBinding.tvSecondPartner.setVisibility(View.GONE);
      holder.viewBinding.tvTuiguangNameTip
          .setText("客户数：" + listBean.getCustomerCount() + "人");
    }

//    本地保存的角色信息
    boolean isPartner = FbspApplication.getInstance().getAuth().hasAnyRole("PARTNER");
    if (isPartner) {
      //如果登录的是合伙人身份, 此处隐藏查看客户和上级合伙人, 只显示客户数
      holder.viewBinding.tvCheckCustomer.setVisibility(View.GONE);
      holder.viewBinding.tvSecondPartner.setVisibility(View.GONE);
      holder.viewBinding.tvTuiguangNameTip
          .setText("客户数：" + listBean.getCustomerCount() + "人");
    }

    // morentouxiang is the fallback drawable passed to Images.setImage along with the head
    // portrait URL.
    Images.setImage(holder.viewBinding.ivMyPartnerHead, listBean.getHeadPortrait(),
        R.drawable.morentouxiang);


    // A create time of 0 or less shows no registration text.
    if (userBySearch.get(position).getCreate() > 0) {
      // TimeUtil formats the create time as a date only, for example "注册时间：2019-03-05".
      String time = TimeUtil.convertTime("yyyy-MM-dd", userBySearch.get(position).getCreate());
      holder.viewBinding.tvRegiestTiem.setText("注册时间：" + time);
    } else {
      holder.viewBinding.tvRegiestTiem.setText("");
    }

    // Each listener captures the bind-time position and record, and the fragment receives them
    // again in onClickAction. The label string is what the fragment switches on, so these texts
    // must match its case labels exactly.
    holder.viewBinding.tvCheckOrder.setOnClickListener(checkOrderClick(position, listBean));
    holder.viewBinding.tvCheckCustomer.setOnClickListener(checkCustomerClick(position, listBean));
    holder.viewBinding.tvEditMessage.setOnClickListener(editMessageClick(position, listBean));
    holder.viewBinding.tvDelete.setOnClickListener(deleteClick(position, listBean));

    // Hands the record to the layout binding, which fills the remaining fields.
    holder.viewBinding.setUserBySearch(listBean);

    // When the number is empty, the phone icon is hidden; otherwise it is shown.
    if (listBean.getMobileToCall().equals("")) {
      holder.viewBinding.ivPhoneIcon.setVisibility(View.GONE);
    } else {
      holder.viewBinding.ivPhoneIcon.setVisibility(View.VISIBLE);
    }

    // callListener must be set before the icon is tapped; the fragment sets it in initView.
    holder.viewBinding.ivPhoneIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        callListener.onMakeCall(listBean.getMobileToCall());
      }
    });


  }

  private View.OnClickListener deleteClick(int position, PartnerUserBySearch listBean) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // "删除" is matched by the fragment's switch; changing it here without changing it there
        // silently turns the tap into a no-op.
        onClickActionListener.onClickAction(position, listBean, "删除");
      }
    };
  }

  private View.OnClickListener editMessageClick(int position, PartnerUserBySearch listBean) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onClickActionListener.onClickAction(position, listBean, "编辑信息");
      }
    };
  }

  private View.OnClickListener checkCustomerClick(int position, PartnerUserBySearch listBean) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onClickActionListener.onClickAction(position, listBean, "查看所属客户");
      }
    };
  }


  @NonNull
  private View.OnClickListener checkOrderClick(int position, PartnerUserBySearch listBean) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onClickActionListener.onClickAction(position, listBean, "查看订单");
      }
    };
  }


  @Override
  public int getItemCount() {
    // A null list counts as no rows.
    if (userBySearch == null) return 0;
    if (userBySearch != null) return userBySearch.size();
    return 0;
  }


  /**
   * 点击事件回调接口
   */
  interface OnClickActionListener {

    /**
     * clickText is one of the four labels sent by the helper methods: "查看订单", "查看所属客户", "编辑信息" or
     * "删除".
     */
    void onClickAction(int adapterPos, PartnerUserBySearch listBean, String clickText);
  }

  /**
   * 点击事件设置方法
   */
  public void setOnClickActionListener(OnClickActionListener onClickActionListener) {
    this.onClickActionListener = onClickActionListener;
  }

  public interface OnMakeCallListener {

    void onMakeCall(String phoneNum);

  }

  public void setOnMakeCallListener(OnMakeCallListener listener) {
    this.callListener = listener;
  }

  public class MyPartnerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds the generated binding, so onBindViewHolder reaches each view without findViewById.
     */
    private MyPartnerViewBinding viewBinding;

    public MyPartnerViewHolder(MyPartnerViewBinding binding) {
      super(binding.getRoot());
      viewBinding = binding;
    }
  }
}
