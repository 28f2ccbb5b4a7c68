/*
 * Implements the activity presenter by building a request package for each call, sending it
 * through HttpComm.request, and forwarding the callback to the view. For both activity requests, a
 * missing or empty result is treated as the activity having ended and reported through
 * setActionEnd. A null result for the recipient list or the received status produces no view call
 * at all. Faults go to onError, except the received-status request, which calls setonError so the
 * view can re-enable its button. The error list passed to result is not read; only the returned
 * object decides the branch.
 */
package info.zalvevan.fbsp.action;

import info.zalvevan.fbsp.model.ActionChristmas;
import info.zalvevan.fbsp.model.GetRandomData;
import info.zalvevan.fbsp.pack.ActionChristmasPackage;
import info.zalvevan.fbsp.pack.GetIsReceivedPackage;
import info.zalvevan.fbsp.pack.GetRandomDataPackage;
import info.zalvevan.fbsp.pack.UpdateActiveDatePackage;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class ActionPresenter extends AbsBasePresenter<ActionContract.ActionView>
        implements ActionContract.ActionPresenter {
    /**
     * The view is held from the constructor, and every callback below reports through this field.
     */
    private ActionContract.ActionView mView;

    public ActionPresenter(ActionContract.ActionView view) {
        this.mView = view;
    }

    @Override
    public void toGetActiveData(String activeCode, String recommendId) {
        ActionChristmasPackage acp = new ActionChristmasPackage();
        acp.setActiveCode(activeCode);
        acp.setRecommendId(recommendId);
        HttpComm.request(acp, new ResultListener<List<ActionChristmas>>() {
            @Override
            public void result(List<ActionChristmas> obj, List<Error> e) {
                // Only the first entry of the returned list is used; any later entries are
                // ignored.
                if (obj != null && obj.size() > 0) {
                    mView.getDataFromGoods(obj.get(0));
                } else {
                    //活动已结束
                    mView.setActionEnd();
                }
            }

            @Override
            public void fault(Error e) {
                mView.onError(e.getMessage());
            }
        });
    }

    @Override
    public void toGetUpdateActiveDate(int id) {
        UpdateActiveDatePackage uadp = new UpdateActiveDatePackage();
        uadp.setId(id);
        HttpComm.request(uadp, new ResultListener<ActionChristmas>() {
            @Override
            public void result(ActionChristmas obj, List<Error> e) {
                // A null refresh result is read as the activity having ended.
                if (obj != null) {
                    mView.getUpdateActiveDate(obj);
                } else {
                    //活动已结束
                    mView.setActionEnd();
                }
            }

            @Override
            public void fault(Error e) {
                mView.onError(e.getMessage());
            }
        });
    }

    @Override
    public void toGetRandomData() {
        HttpComm.request(new GetRandomDataPackage(), new ResultListener<List<GetRandomData>>() {
            @Override
            public void result(List<GetRandomData> obj, List<Error> e) {
                // A null list makes no view call, so the recipient list stays unset.
                if (obj != null) {
                    mView.getRandomData(obj);
                }
            }

            @Override
            public void fault(Error e) {
                mView.onError(e.getMessage());
            }
        });
    }

    @Override
    public void toGetIsReceived() {
        HttpComm.request(new GetIsReceivedPackage(), new ResultListener<String>() {
            @Override
            public void result(String obj, List<Error> e) {
                // A null status makes no view call, so the buy button stays disabled.
                if (obj != null) {
                    mView.getIsReceived(obj);
                }
            }

            @Override
            public void fault(Error e) {
                // A failed status check does not toast; it only lets the view re-enable the buy
                // button.
                mView.setonError();
            }
        });
    }
}
