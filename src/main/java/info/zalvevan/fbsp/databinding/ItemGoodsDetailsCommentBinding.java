/*
 * Holds typed references to the nine views of the item_goods_details_comment layout. It offers
 * static entry points that either inflate that layout or wrap a view already inflated from it.
 * Each overload without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). That twin then passes the layout id to
 * ViewDataBinding.inflateInternal or to the inherited bind. The constructor is protected, so the
 * view instances arrive from a subclass such as ItemGoodsDetailsCommentBindingImpl. No bindable
 * variable is declared, so this type carries views only and no data.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.willy.ratingbar.ScaleRatingBar;

import info.zalvevan.fbsp.R;

public abstract class ItemGoodsDetailsCommentBinding extends ViewDataBinding {
  /**
   * Every view field is final and is set once in the constructor. The NonNull annotations promise
   * callers a value without a null check after inflate or bind.
   */
  @NonNull
  public final ScaleRatingBar mAddCommentRatingBar;

  @NonNull
  public final TextView mCommentContent;

  @NonNull
  public final LinearLayout mCommentGoodsLin;

  @NonNull
  public final TextView mCommentName;

  @NonNull
  public final RoundedImageView mCommentPic;

  @NonNull
  public final RoundedImageView mCommentRecommendImg;

  @NonNull
  public final TextView mCommentRecommendTitle;

  @NonNull
  public final RecyclerView mCommentRecyclerView;

  @NonNull
  public final TextView mCommentTime;

  /**
   * Arguments are stored in the order received, so a subclass must pass each view in the slot of
   * the matching parameter. Swapping two views of the same type, such as the name and time
   * TextViews, would still compile and would only show up as wrong content.
   */
  protected ItemGoodsDetailsCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScaleRatingBar mAddCommentRatingBar, TextView mCommentContent, LinearLayout mCommentGoodsLin,
      TextView mCommentName, RoundedImageView mCommentPic, RoundedImageView mCommentRecommendImg,
      TextView mCommentRecommendTitle, RecyclerView mCommentRecyclerView, TextView mCommentTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAddCommentRatingBar = mAddCommentRatingBar;
    this.mCommentContent = mCommentContent;
    this.mCommentGoodsLin = mCommentGoodsLin;
    this.mCommentName = mCommentName;
    this.mCommentPic = mCommentPic;
    this.mCommentRecommendImg = mCommentRecommendImg;
    this.mCommentRecommendTitle = mCommentRecommendTitle;
    this.mCommentRecyclerView = mCommentRecyclerView;
    this.mCommentTime = mCommentTime;
  }

  @NonNull
  public static ItemGoodsDetailsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. With false, root still supplies
    // layout params, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsDetailsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of the inherited generic inflateInternal.
    // The layout id here and in the parentless overload must name the same layout.
    return ViewDataBinding.<ItemGoodsDetailsCommentBinding>inflateInternal(inflater, R.layout.item_goods_details_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsDetailsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless deprecated overload, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsDetailsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no layout params from a
    // container and must be added by the caller.
    return ViewDataBinding.<ItemGoodsDetailsCommentBinding>inflateInternal(inflater, R.layout.item_goods_details_comment, null, false, component);
  }

  public static ItemGoodsDetailsCommentBinding bind(@NonNull View view) {
    // Use this when the view tree already exists, for example a list item inflated elsewhere from
    // item_goods_details_comment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsDetailsCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the inherited bind which layout the given view is expected to belong to;
    // component may be null.
    return bind(component, view, R.layout.item_goods_details_comment);
  }
}
