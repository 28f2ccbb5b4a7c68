/*
 * Declares the contract between the identity-verification view and its presenter. The presenter
 * takes lists of front and back image URLs, submits a verification with an integer status, and
 * fetches ID card data. The view is called back with an error text through onEror, with
 * bindIdCard, and with a GetIdCard object through getIdCard.
 */
package info.zalvevan.fbsp.mine.minemessage;

import info.zalvevan.fbsp.model.GetIdCard;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class IdentityAuthContract {

    interface IdentityAuthView extends BaseView<IdentityAuthPresenter> {

        void onEror(String eror);

        void bindIdCard();

        void getIdCard(GetIdCard data);
    }

    interface IdentityAuthPresenter extends BasePresenter<IdentityAuthView> {

        /**
         * 提交照片
         *
         * @param imgUrls 照片
         */
        void getFrontImageUrl(List<String> imgUrls);

        /**
         * Takes the same kind of URL list as getFrontImageUrl.
         */
        void getBackImageUrl(List<String> imgUrls);

        /**
         * 提交认证
         *
         * @param authenticationStatus 认证状态
         */
        void toBindIdCard(int authenticationStatus);

        /**
         * 获取身份证
         */
        void toGetIdCard();
    }
}
