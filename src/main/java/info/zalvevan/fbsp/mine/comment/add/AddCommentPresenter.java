/*
 * Uploads each review row's local images, one row at a time, then sends all rows in a single
 * request. postImage shows a progress dialog and walks rows through the position field: a row with
 * images goes to postImageToQN, whose success callback stores the comma-joined URLs in img,
 * advances position and calls postImage again, while a row without images is skipped. After the
 * last row, addComment serializes every row into a JSON array and posts it, then reports to the
 * view through addCommentSucceed or showError. setCommentBeanList must run first, since it
 * supplies the list and the Context the dialog needs and resets position to 0.
 */
package info.zalvevan.fbsp.mine.comment.add;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import info.zalvevan.fbsp.model.AddCommentBean;
import info.zalvevan.fbsp.pack.AddCommentPack;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.qiniu.PostImageToQN;
import info.zalvevan.fbsp.utils.qiniu.PostVideoToQN;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;
import io.cess.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 添加评价Presenter
 */
public class AddCommentPresenter extends AbsBasePresenter<AddCommentContract.CommentView> implements AddCommentContract.CommentPresenter {

    /**
     * The list handed over by setCommentBeanList; upload callbacks write URLs into its beans, and
     * setCommentJson reads them back.
     */
    private List<AddCommentBean> mCommentBeanList;

    private Context mContext;

    private ProgressDialog dialog;

    /**
     * Index of the row being uploaded; advanced by the image callback and reset to 0 by
     * setCommentBeanList and by any upload failure.
     */
    private int position;

    public void setCommentBeanList(List<AddCommentBean> commentBeanList, Context context) {
        this.mCommentBeanList = commentBeanList;
        this.mContext = context;
        position = 0;
    }

    @Override
    public void addComment() {
        // With nothing to send, the progress dialog is closed so it does not stay up.
        if (DataTypeUtils.isEmpty(mCommentBeanList) || mContext == null) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            return;
        }

        AddCommentPack pack = new AddCommentPack();
        pack.setComments(setCommentJson());

        HttpComm.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> warns) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The response body is ignored; any result counts as success.
                mView.addCommentSucceed();
            }

            @Override
            public void fault(Error error) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                mView.showError(error.getMessage());
            }
        });

    }

    /**
     * 封装json
     */
    private String setCommentJson() {
        List<Map<String, String>> paramMapList = new ArrayList<>();
        for (AddCommentBean commentBean: mCommentBeanList) {
            Map<String, String> parameter = new HashMap<>();
            parameter.put("ordersNo", commentBean.getOrdersNo());
            parameter.put("goodsId", commentBean.getGoodsId());
            parameter.put("img", commentBean.getImg());
            // video and videoImg are left out when empty, while img and content are always put,
            // even when null.
            if (!TextUtils.isEmpty(commentBean.getVideo())) {
                parameter.put("video", commentBean.getVideo());
            }
            if (!TextUtils.isEmpty(commentBean.getVideoImg())) {
                parameter.put("videoImg", commentBean.getVideoImg());
            }
            parameter.put("content", commentBean.getContent());
            // Grades are sent as strings; an expressGrade of 4 becomes "4".
            parameter.put("goodGrade", String.valueOf(commentBean.getGoodGrade()));
            parameter.put("expressGrade", String.valueOf(commentBean.getExpressGrade()));
            paramMapList.add(parameter);
        }
        return JsonUtil.serialize(paramMapList);
    }

    public void postImage(int position) {
        // Created lazily because mContext is known only after setCommentBeanList.
        if (dialog == null) {
            dialog = new ProgressDialog(mContext);
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.setMessage("数据加载中...");
            dialog.show();
        }

        // An index past the end or a null row stops the chain here.
        if (position >= mCommentBeanList.size() || mCommentBeanList.get(position) == null) {
            return;
        }
        AddCommentBean addCommentBean = mCommentBeanList.get(position);
        // A row without local images goes on to the next row; after the last row all rows are
        // submitted.
        if (!DataTypeUtils.isEmpty(addCommentBean.getLocalMediaImage())) {
            postImageToQN(addCommentBean);
        } else if (position + 1 < mCommentBeanList.size()) {
            // The field is set before recursing because postImageToQN's callback advances the
            // field, not this parameter. With three rows where only row 1 has images: row 0 skips
            // to 1, row 1 is uploaded and its callback moves to 2, and row 2 has no images and is
            // last, so addComment runs.
            this.position = position + 1;
            postImage(this.position);
        } else {
            addComment();
        }
    }

    /**
     * Uploads only the first entry of the row's video list; on success it goes on to the row's
     * images or, if there are none, sends the comments, and it does not advance position.
     */
    private void postVideoToQN(AddCommentBean commentBean) {
        if (DataTypeUtils.isEmpty(commentBean) || DataTypeUtils.isEmpty(commentBean.getLocalMediaVideo())) {
            return;
        }

        LocalMedia localMedia = commentBean.getLocalMediaVideo().get(0);
        PostVideoToQN.getInstance().postVideoQiNiu(localMedia.getPath(), new PostVideoToQN.OnResultListener() {
            @Override
            public void onSuccess(String url) {
                commentBean.setVideo(url);
                //视频上传成功传图片
                if (!DataTypeUtils.isEmpty(commentBean.getLocalMediaImage())) {
                    postImageToQN(commentBean);
                } else {
                    addComment();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                position = 0;
                mView.showError(msg);
            }
        });
    }

    private void postImageToQN(AddCommentBean commentBean) {
        if (DataTypeUtils.isEmpty(commentBean)) {
            return;
        }
        // Created here and filled inside the upload callback.
        StringBuffer buffer = new StringBuffer();
        List<String> path = new ArrayList<>();
        for (LocalMedia media : commentBean.getLocalMediaImage()) {
            // The compressed file is used when the picker made one; otherwise the original path is
            // uploaded.
            path.add(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
        }
        PostImageToQN.getInstance().manyImages(path, new PostImageToQN.OnResultListener() {
            @Override
            public void onSuccess(List<String> list) {
                for (String line : list) {
                    // Each URL gets a trailing comma, so URLs a and b give "a,b,".
                    buffer.append(line).append(",");
                }
                commentBean.setImg(buffer.toString());
                position++;
                // position equals the list size exactly one step after the last row has been
                // uploaded.
                if (position == mCommentBeanList.size()) {
                    addComment();
                } else {
                    postImage(position);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Resetting to 0 makes the next attempt start again from the first row.
                position = 0;
                mView.showError(msg);
            }
        });
    }
}
