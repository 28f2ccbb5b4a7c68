/*
 * Declares the two halves of the classroom screen. The view receives page results, errors tagged
 * with their page number, a completion signal and subscription confirmations. The presenter
 * exposes refresh, load-more, page fetching and subscribing.
 */
package info.zalvevan.fbsp.mine.classroom;

import info.zalvevan.fbsp.model.CourseList;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

/**
 *
 * Contract*/
public interface PartnerClassroomContract {

    interface PartnerClassroomView extends BaseView<PartnerClassroomPresenter> {

        void showError(String message);

        /**
         * page tells the view whether the failure belongs to the first page or a later one.
         */
        void showError(String errorMsg,int page);
        // 设置数据
        void setCourseList(List<CourseList> courseLists,int page);
        // 回收刷新数据, 暂时不做操作
        void recyclerCompleted();
        // 订阅确认
        void subscribeCourseConfirm(int position,int courseId);
    }

    interface PartnerClassroomPresenter extends BasePresenter<PartnerClassroomView> {

        // 下拉刷新
        void onRefresh();
        // 上滑刷新
        void onLoadMore();
        // 获取课程列表
        void getCourseListPack();
        // 订阅课程
        void subscribeCourse(int position,int courseId);
    }
}
