/*
 * Declares the view and presenter pair for the web page screen. The presenter fetches page content
 * and reports usage counts, and the view shows that content, errors and count results.
 */
package info.zalvevan.fbsp.web;

import info.zalvevan.fbsp.model.GetPageResource;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

public class WebContract {
    interface WebView extends BaseView<WebPresenter> {

        void showError(String error);

        void setCount();

        void setPageResource(GetPageResource resource);

    }

    interface WebPresenter extends BasePresenter<WebView> {

        void getPageResource(int id);

        /**
         * 保存打开量,点击量,分享次数(微信好友,微信朋友圈,新浪微博,复制链接)
         *
         * @param type 0:打开量 ,1:点击量,2:关闭 3,复制链接,4,微信朋友,5,微信朋友圈 6,微博
         * @param url
         * @param id   统计id
         */

        void saveCount(int type, String url, int id);

    }
}
