/*
 * Implements the MineMain presenter as eight independent HTTP requests. Each request is built from
 * its own new pack and hands its result straight to the matching view method. No state is kept, so
 * the methods can be called in any order or repeatedly. The errors list that comes with a result
 * is not read by any of them. Failures go to showError, except for the order count, which has its
 * own error call, and the consign lookup, which drops them.
 */
package info.zalvevan.fbsp.mine;

import info.zalvevan.fbsp.model.GetOrderCountModel;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.model.PartnerCount;
import info.zalvevan.fbsp.pack.CollectionCountPack;
import info.zalvevan.fbsp.pack.GetCustomerOrPartnerCountPack;
import info.zalvevan.fbsp.pack.GetLiveHostRoomInfoPackage;
import info.zalvevan.fbsp.pack.GetOrderCountPackage;
import info.zalvevan.fbsp.pack.GetPartnerCourseStatePack;
import info.zalvevan.fbsp.pack.IsShowTabPack;
import info.zalvevan.fbsp.pack.MineAttentionLiveRoomCountPackage;
import info.zalvevan.fbsp.pack.MyGoodsCountPack;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class MineMainPresenter extends AbsBasePresenter<MineMainContract.MineMainView> implements MineMainContract.MineMainPresenter {
    @Override
    public void getCollectionCount() {
        HttpComm.request(new CollectionCountPack(), new ResultListener<String>() {
            @Override
            public void result(String s, List<Error> errors) {
                // Passed on unchanged with no null check, unlike getOrderCount.
                mView.setCollectionCount(s);
            }

            @Override
            public void fault(Error error) {
                mView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void getLiveRoomCount() {
        HttpComm.request(new MineAttentionLiveRoomCountPackage(), new ResultListener<String>() {
            @Override
            public void result(String s, List<Error> errors) {
                mView.setLiveRoomCount(s);
            }

            @Override
            public void fault(Error error) {
                mView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void getMyGoodsCount() {
        HttpComm.request(new MyGoodsCountPack(), new ResultListener<String>() {
            @Override
            public void result(String s, List<Error> errors) {
                mView.setMyGoodsCount(s);
            }

            @Override
            public void fault(Error error) {
                mView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void getLiveHostRoomId() {
        HttpComm.request(new GetLiveHostRoomInfoPackage(), new ResultListener<LiveRoomInfo>() {
            @Override
            public void result(LiveRoomInfo liveRoomInfo, List<Error> errors) {
                // Delivers the whole LiveRoomInfo, not only an id.
                mView.onLive(liveRoomInfo);
            }

            @Override
            public void fault(Error error) {
                mView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void getCustomerOrPartnerCount() {
        HttpComm.request(new GetCustomerOrPartnerCountPack(), new ResultListener<PartnerCount>() {
            @Override
            public void result(PartnerCount partnerCount, List<Error> errors) {
                mView.setCustomerOrPartnerCount(partnerCount);
            }

            @Override
            public void fault(Error error) {
                mView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void getPartnerCourseState() {
        HttpComm.request(new GetPartnerCourseStatePack(), new ResultListener<Integer>() {
            @Override
            public void result(Integer value, List<Error> errors) {
                // The Integer is unboxed into the view's int parameter.
                mView.setPartnerCourseState(value);
            }

            @Override
            public void fault(Error error) {
                mView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void getOrderCount() {
        HttpComm.request(new GetOrderCountPackage(), new ResultListener<GetOrderCountModel>() {
            @Override
            public void result(GetOrderCountModel getOrderCountModel, List<Error> errors) {
                // A null model reaches neither setter, so the shown counts stay and no error is
                // signalled.
                if (getOrderCountModel != null) {
                    mView.setOrderCount(getOrderCountModel);
                }
            }

            @Override
            public void fault(Error error) {
                // Only the fact of failure is passed; the message is not.
                mView.setOrderCountError();
            }
        });
    }

    @Override
    public void isShowMyConsign() {
        HttpComm.request(new IsShowTabPack(), new ResultListener<String>() {
            @Override
            public void result(String s, List<Error> errors) {
                mView.setShowMyConsign(s);
            }

            // Failures are dropped, so whatever setShowMyConsign last set stays shown.
            @Override
            public void fault(Error error) {

            }
        });
    }
}
