/*
 * Pairs the activity view with its presenter: presenter methods start server requests, and view
 * methods receive their results or failures.
 */
package info.zalvevan.fbsp.action;

import info.zalvevan.fbsp.model.ActionChristmas;
import info.zalvevan.fbsp.model.GetRandomData;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class ActionContract {

    interface ActionView extends BaseView<ActionPresenter> {
        //公共错误
        void onError(String message);

        /**
         * Receives the first activity entry returned for an activity code and recommend id.
         */
        void getDataFromGoods(ActionChristmas actionChristmas);

        /**
         * Receives the refreshed activity that is requested when the first answer's countdown is
         * -1.
         */
        void getUpdateActiveDate(ActionChristmas actionChristmas);

        void getRandomData(List<GetRandomData> randomData);

        //获取用户是否已领取。
        void getIsReceived(String s);

        //出错  按钮继续可点击
        void setonError();

        //活动结束
        void setActionEnd();

    }

    interface ActionPresenter extends BasePresenter<ActionView> {
        //获取活动数据
        void toGetActiveData(String activeCode, String recommendId);

        /**
         * Refreshes one activity by its id; the result goes to getUpdateActiveDate.
         */
        void toGetUpdateActiveDate(int id);

        //获取随机的领取人。
        void toGetRandomData();

        //获取用户是否已领取。
        void toGetIsReceived();
    }
}
