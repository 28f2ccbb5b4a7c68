/*
 * Pairs a view and a presenter interface: the presenter fetches user details, sends head URL,
 * nickname, sex, birth date and address updates, and uploads an image by path, while the view
 * receives details, update completion and errors.
 */
package info.zalvevan.fbsp.mine.minemessage;

import info.zalvevan.fbsp.model.GetUserDetailed;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

public class MineMessageContract {

    interface MineMessageView extends BaseView<MineMessagePresent> {
        void onError(String msg);
        void getUserDetailed(GetUserDetailed query);
        void uodateUserInfo();
    }

    interface MineMessagePresent extends BasePresenter<MineMessageView> {
        void toGetUserDetailed();
        void toUodateUserInfo(String headUrl, String nickName, String sex, String bornDate, String userAddress);
        void toUpLoadImage(String imgPath);
    }
}
