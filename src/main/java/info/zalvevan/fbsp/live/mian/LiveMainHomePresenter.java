/*
 * Issues two independent asynchronous requests through HttpComm for the live home view: one for
 * the tab bar entries and one for the host room info. Each result goes to mView. Any failure sends
 * its message to mView.showError, and the errors list passed to result is never read.
 */
package info.zalvevan.fbsp.live.mian;

import info.zalvevan.fbsp.model.LiveMiantab;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.pack.GetLiveHostRoomInfoPackage;
import info.zalvevan.fbsp.pack.GetLiveMainTablebarDataPackage;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

/**
 * 直播主页面专用
 */
public class LiveMainHomePresenter extends AbsBasePresenter<LiveMainHomeContract.LiveMainHomeView>
        implements LiveMainHomeContract.LiveMainHomePresenter {

    @Override
    public void toGetTableData() {
        GetLiveMainTablebarDataPackage getLiveMainTablebarDataPackage = new GetLiveMainTablebarDataPackage();
        HttpComm.request(getLiveMainTablebarDataPackage, new ResultListener<List<LiveMiantab>>() {
            @Override
            public void result(List<LiveMiantab> data, List<Error> errors) {
                // A null list is dropped without any call on the view, so the view keeps whatever
                // tabs it had and is not shown an error either.
                if (data != null)
                    mView.getTabData(data);
            }

            @Override
            public void fault(Error error) {
                mView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void getLiveHostRoomId() {
        GetLiveHostRoomInfoPackage getLiveHostRoomIdPackage = new GetLiveHostRoomInfoPackage();
        HttpComm.request(getLiveHostRoomIdPackage, new ResultListener<LiveRoomInfo>() {
            @Override
            public void result(LiveRoomInfo data, List<Error> errors) {
                // Unlike the tab request, data is forwarded even when null, so setLiveHost
                // receives whatever the response carried.
                mView.setLiveHost(data);
            }

            @Override
            public void fault(Error error) {
                mView.showError(error.getMessage());
            }
        });
    }

}
