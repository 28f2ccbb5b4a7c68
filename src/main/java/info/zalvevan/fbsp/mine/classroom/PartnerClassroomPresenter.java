/*
 * Loads courses twenty per page over HttpComm, reports results and errors to the view, and sends
 * subscription requests. pageNo is shared state: onRefresh resets it to 0, onLoadMore advances it,
 * and getCourseListPack sends whichever value it currently holds. Callers therefore set the page
 * through those two methods before a fetch.
 */
package info.zalvevan.fbsp.mine.classroom;

import info.zalvevan.fbsp.model.CourseList;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.GetCourseListPack;
import info.zalvevan.fbsp.pack.SubscribeCoursePack;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class PartnerClassroomPresenter extends AbsBasePresenter<PartnerClassroomContract.PartnerClassroomView> implements PartnerClassroomContract.PartnerClassroomPresenter {

    private int pageNo = 0;
    private PartnerClassroomContract.PartnerClassroomView mView;

    public PartnerClassroomPresenter(PartnerClassroomContract.PartnerClassroomView view) {
        mView = view;
    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        getCourseListPack();
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request and is restored if it fails.
        pageNo++;
        getCourseListPack();

    }

    /**
     * 获取课程*/
    @Override
    public void getCourseListPack() {
        GetCourseListPack pack = new GetCourseListPack();
        pack.setPageSize(20);
        pack.setPageNo(pageNo);
        // Captured so that both callbacks report the page this request asked for, even if pageNo
        // changes while it is in flight.
        final int requestPageNo = pageNo;
        HttpComm.request(pack, new ResultListener<Page<CourseList>>() {
            @Override
            public void result(Page<CourseList> body, List<Error> errors) {
                // When the body is reported empty no list is delivered, but recyclerCompleted
                // still runs.
                if (!DataTypeUtils.isEmpty(body)) {
                    // The page number is the one the request was sent with.
                    mView.setCourseList(body.getList(),requestPageNo);
                }
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                mView.recyclerCompleted();
                mView.showError(error.getMessage(),requestPageNo);
                // Rolls back a failed load-more only when no later refresh or load-more has moved
                // pageNo. For example, if page 2 fails while pageNo is still 2, it returns to 1
                // and the next load-more retries page 2. Page 0 is never decremented.
                if (requestPageNo > 0 && pageNo == requestPageNo) {
                    pageNo--;
                }
            }
        });
    }

    /**
     * 订阅节课*/
    @Override
    public void subscribeCourse(int position,int course) {
        SubscribeCoursePack pack = new SubscribeCoursePack();
        pack.setCourseId(course);
        // Success hands back the card position and course id so the view can mark that card
        // subscribed.
        HttpComm.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object body, List<Error> errors) {
                // 回调订阅成功, 并重置
                mView.subscribeCourseConfirm(position,course);
            }

            @Override
            public void fault(Error error) {

                mView.showError(error.getMessage());
            }
        });
    }
}
