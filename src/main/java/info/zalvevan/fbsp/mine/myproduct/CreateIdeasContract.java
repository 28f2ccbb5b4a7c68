/*
 * Pairs view and presenter interfaces for submitting an idea: the presenter sends the request,
 * then reports success by list position or failure as a message.
 */
package info.zalvevan.fbsp.mine.myproduct;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

public class CreateIdeasContract {

    interface CreateIdeasView extends BaseView<CreateIdeasPresenter> {

        void addOriginality(int position);

        void onError(String error);
    }

    interface CreateIdeasPresenter extends BasePresenter<CreateIdeasView> {

        void toAddOriginality(String goodsId, String images, String video, String goodsName, int position);
    }
}
