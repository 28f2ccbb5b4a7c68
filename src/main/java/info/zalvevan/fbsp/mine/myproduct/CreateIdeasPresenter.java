/*
 * Builds an AddOriginalityPackage from the goods id, image string, video and goods name, sends it
 * through HttpComm, and reports back to the view asynchronously.
 */
package info.zalvevan.fbsp.mine.myproduct;

import info.zalvevan.fbsp.pack.AddOriginalityPackage;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class CreateIdeasPresenter extends AbsBasePresenter<CreateIdeasContract.CreateIdeasView> implements CreateIdeasContract.CreateIdeasPresenter {

    @Override
    public void toAddOriginality(String goodsId, String images, String video, String goodsName, int position) {
        AddOriginalityPackage aop = new AddOriginalityPackage();
        // Concatenating with an empty string turns a null goodsId into the text "null" rather than
        // null.
        aop.setGoodsId("" + goodsId);
        aop.setGoodsName(goodsName);
        aop.setImages(images);
        aop.setVideo(video);
        HttpComm.request(aop, new ResultListener<Object>() {

            @Override
            public void result(Object result, List<Error> errors) {
                // The response body and error list are ignored; any result callback counts as
                // success for the given position.
                mView.addOriginality(position);
            }

            @Override
            public void fault(Error error) {
                mView.onError(error.getMessage());
            }
        });
    }
}
