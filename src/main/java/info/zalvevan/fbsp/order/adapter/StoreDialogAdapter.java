/*
 * Lists area names as plain strings and marks the one equal to the current area with a check
 * image. The caller sets the current area through setCurrentArea. Rows already on screen change
 * only when they are bound again, so the list needs a refresh after that call.
 */
package info.zalvevan.fbsp.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.MixBaseAdapter;

/**
 * @ClassName: StoreDialogAdapter
 * @Description: 产品区域适配器
 */
public class StoreDialogAdapter extends MixBaseAdapter<String> {

  /**
   * Compared with each row's text by equals; while it is null, no row is marked.
   */
  private String mCurrentArea;

  public void setCurrentArea(String currentArea) {
    mCurrentArea = currentArea;
  }

  public StoreDialogAdapter(Context context) {
    super(context);
  }

  @Override
  protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
    View itemView = mInflater.inflate(R.layout.item_store_dialog, parent, false);
    return new itemViewHolder(itemView);
  }

  @Override
  protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    String itemAt = getItemAt(position);
    itemViewHolder mHolder = (itemViewHolder) holder;
    mHolder.mStore_dialog_name.setText(itemAt);
      // An exact, case-sensitive string match decides the mark; every other row hides the image,
      // so a recycled row loses an old mark.
      if(itemAt.equals(mCurrentArea)){
        mHolder.mStore_dialog_duigou.setVisibility(View.VISIBLE);
      }else{
        mHolder.mStore_dialog_duigou.setVisibility(View.GONE);
    }
  }

  static class itemViewHolder extends RecyclerView.ViewHolder {
    private TextView mStore_dialog_name;
    private ImageView mStore_dialog_duigou;

    public itemViewHolder(View itemView) {
      super(itemView);
      mStore_dialog_name = (TextView) itemView.findViewById(R.id.mStore_dialog_name);
      mStore_dialog_duigou = (ImageView) itemView.findViewById(R.id.mStore_dialog_duigou);
    }
  }
}
