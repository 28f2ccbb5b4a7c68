/*
 * Tests the evaluation screens as partner01 on a freshly reset stub server. The first test counts
 * the stub's comments for user 1001 to build the expected all-comments label. It then pushes
 * CommentFragment, waits for the list and the label together, and follows the label to
 * AllCommentFragment. The second test builds a GoodsCommentBean from stub comment 8101 and opens
 * the photo preview at picture index 1.
 */
package info.zalvevan.fbsp.mine.comment;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.comment.all.AllCommentFragment;
import info.zalvevan.fbsp.mine.comment.photoview.PhotoViewFragment;
import info.zalvevan.fbsp.mine.myorder.MyOrderListAdapter;
import info.zalvevan.fbsp.model.GoodsCommentBean;
import info.zalvevan.fbsp.order.Jobs;
import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Evaluations: the orders awaiting one, all of the user's evaluations, and the
 * preview of an evaluation's photos with its stars.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {
    @After
    public void guestAgain() {
        Jobs.guest();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        Jobs.login("partner01", "pass1234");
    }

    @Test
    public void ordersAwaitingAnEvaluationAndAllOfMine() {
        // Counting comments whose userId is 1001 makes the expected label follow the stub data
        // rather than a fixed number. For example, three such comments give 全部评论(3).
        int mine = 0;
        for (Object comment : StubServer.state().list("comments"))
            if ("1001".equals(((com.alibaba.fastjson.JSONObject) comment).getString("userId")))
                mine++;
        String count = "全部评论(" + mine + ")";
        ViewActivity page = Jobs.push(Jobs.host(), CommentFragment.class, null);
        RecyclerView list = ((PtrRecyclerView) page.findViewById(R.id.mComment_RecyclerView)).getView();
        // The rows and the label may arrive separately, so the wait requires both.
        Jobs.waitFor("the orders to evaluate", () -> list.getChildCount() > 0 && count.equals(Jobs.text(page, R.id.mComment_all_mun)));
        MyOrderListAdapter adapter = (MyOrderListAdapter) list.getAdapter();
        // D9002 is received and not evaluated; D9005 is evaluated already
        assertEquals(1, adapter.getItemCount());
        assertEquals("D9002", adapter.getItemAt(0).getOrdersNo());
        assertNotNull(Jobs.findText(list.getChildAt(0), "立即评价"));

        page.findViewById(R.id.mComment_all_mun).performClick();
        ViewActivity all = Jobs.next();
        assertTrue(all.getSupportFragmentManager().getFragments().get(0) instanceof AllCommentFragment);
        RecyclerView evaluations = ((PtrRecyclerView) all.findViewById(R.id.mComment_all_RecyclerView)).getView();
        Jobs.waitFor("my evaluations", () -> evaluations.getChildCount() > 0);
        // Every one of the user's comments is listed, matching the count behind the label.
        assertEquals(mine, evaluations.getAdapter().getItemCount());
        // the latest first
        assertNotNull(Jobs.findText(evaluations.getChildAt(0), "牛肉干有嚼劲，下次还买"));
    }

    @Test
    public void thePhotoPreviewShowsTheGradeInStars() {
        // as a comment row of the goods page opens it: the comment and the tapped photo
        GoodsCommentBean comment = JSON.parseObject(StubServer.state().find("comments", "id", "8101").toJSONString(), GoodsCommentBean.class);
        // The trailing arguments are the comment and the tapped photo's index. Index 1 is
        // zero-based, so the tip reads 2/2 for a comment with two photos.
        ViewActivity page = Jobs.push(Jobs.host(), PhotoViewFragment.class, null, comment, 1);
        assertEquals("当前图片2/2", Jobs.text(page, R.id.mPhoto_tip));
        assertEquals("伙伴小王", Jobs.text(page, R.id.mPhoto_name));
        // The stars are read back as a float and must match exactly.
        assertEquals(4f, ((ScaleRatingBar) page.findViewById(R.id.mPhoto_RatingBar)).getRating(), 0f);
    }
}
