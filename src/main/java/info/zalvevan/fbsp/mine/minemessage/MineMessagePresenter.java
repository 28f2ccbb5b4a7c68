/*
 * Drives the profile screen's network work: fetching the detailed user record, sending profile
 * edits, and uploading a new avatar image. Each operation shows one ProgressDialog, created on
 * first use and reused, and dismisses it from the request callback whether the call succeeds or
 * fails. An avatar upload chains into a profile update with the returned image key and also
 * patches the cached user record in Global, so the in-memory copy matches without a fresh fetch.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.model.GetUserDetailed;
import info.zalvevan.fbsp.pack.GetUserDetailedPackage;
import info.zalvevan.fbsp.pack.UpdateUserInfoPackage;
import info.zalvevan.fbsp.utils.qiniu.PostImageToQN;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class MineMessagePresenter extends AbsBasePresenter<MineMessageContract.MineMessageView>
        implements MineMessageContract.MineMessagePresent {

    /**
     * Shared by all three operations, so calls that overlap show and dismiss the same dialog
     * instance.
     */
    private ProgressDialog mDialog;

    @Override
    public void toUodateUserInfo(final String headUrl, final String nickName, final String sex, final String bornDate, final String userAddress) {
        UpdateUserInfoPackage uuip =new UpdateUserInfoPackage();
        // Returns before showing the dialog or sending anything when there is no context, since
        // the dialog needs one; the package built above is then dropped.
        if (getContext() == null) {
            return;
        }
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("正在加载");
        mDialog.show();
        uuip.setHeadUrl(headUrl);
        uuip.setNickName(nickName);
        uuip.setBornDate(bornDate);
        uuip.setSex(sex);
        uuip.setUserAddress(userAddress);
        // The result callback notifies the view without inspecting the error list, so any response
        // that does not reach fault counts as a completed update.
        HttpComm.request(uuip, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<io.cess.comm.http.Error> list) {
                mView.uodateUserInfo();
                if(mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
            @Override
            public void fault(io.cess.comm.http.Error e) {
                mView.onError(e.getMessage());
                if(mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void toGetUserDetailed() {
        GetUserDetailedPackage gudp = new GetUserDetailedPackage();
        if(mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("正在加载");
        mDialog.show();
        HttpComm.request(gudp, new ResultListener<GetUserDetailed>() {
            @Override
            public void result(GetUserDetailed getUserDetailed, List<io.cess.comm.http.Error> list) {
                // A null record leaves both the view and the global cache untouched, but the
                // dialog is still dismissed below.
                if (getUserDetailed != null) {
                    mView.getUserDetailed(getUserDetailed);
                    Global.getInstance().setUserInfo(getUserDetailed);
                }
                if(mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }

            @Override
            public void fault(io.cess.comm.http.Error e) {
                mView.onError(e.getMessage());
                if(mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void toUpLoadImage(String imagePath) {

        if (mDialog == null) {//loading加载
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("正在加载");
        mDialog.show();

        PostImageToQN.getInstance().singleImage(imagePath, new PostImageToQN.OnResultListener() {
            @Override
            public void onSuccess(List<String> keys) {
                if(keys != null && keys.size()>0){
                    // The first returned key becomes the avatar: it is sent as headUrl with the
                    // other profile fields passed as empty strings.
                    toUodateUserInfo(keys.get(0), "" ,"","","");
                    // The cached record is patched locally rather than refetched; if no record is
                    // cached yet, only the server update happens.
                    GetUserDetailed getUserDetailed = Global.getUserInfo();
                    if(getUserDetailed != null) {
                        getUserDetailed.setHeadPortrait(keys.get(0));
                        Global.getInstance().setUserInfo(getUserDetailed);
                    }
                } else if(mDialog != null && mDialog.isShowing()){
                    // The dialog is shared, so it is left to toUodateUserInfo when an update runs.
                    mDialog.dismiss();
                }
            }

            @Override
            public void onFailure(String message) {
                // The uploader's own failure message is replaced by a fixed avatar-upload-failed
                // text.
                mView.onError("头像上传失败");
                if(mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        });

    }
}
