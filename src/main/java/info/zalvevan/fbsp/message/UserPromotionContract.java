/*
 * Links the message list views to their presenter. The presenter loads a list by page type and
 * also handles refresh and load-more. The view gets each page together with its loadCount, or an
 * error message.
 */
package info.zalvevan.fbsp.message;

import info.zalvevan.fbsp.model.GetMySendedMsgList;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class UserPromotionContract {
    interface UserPromotionView extends BaseView<UserPromotionPresenter> {
        /**
         * 用户推广，交易物流，系统通知
         * @param list
         */
        void getMySendedMsgList(List<GetMySendedMsgList> list, int loadCount);

        void onError(String string);
    }

    interface UserPromotionPresenter extends BasePresenter<UserPromotionView> {
        /**
         * 用户推广，交易物流，系统通知
         * @param pageType
         */
        void toGetMySendedMsgList(int pageType);

        void onRefresh();

        void onLoadMore();
    }
}
