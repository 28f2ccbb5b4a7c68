/*
 * Pairs the add-comment view and presenter: after addComment, the presenter reports back through
 * showError or addCommentSucceed.
 */
package info.zalvevan.fbsp.mine.comment.add;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

public interface AddCommentContract {
    interface CommentPresenter extends BasePresenter<CommentView> {
        void addComment();

    }

    interface CommentView extends BaseView<CommentPresenter> {
        void showError(String msg);

        void addCommentSucceed();

    }


}
