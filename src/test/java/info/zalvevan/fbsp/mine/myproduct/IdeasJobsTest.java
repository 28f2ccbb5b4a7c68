/*
 * Robolectric tests of the store's idea list and the create-idea page against the stub server.
 * Each test logs in as store01 and, where pictures are needed, puts them on the device. It pushes
 * MyIdeasFragment or CreateIdeasFragment with the arguments their callers pass, then fills the
 * text and pictures and presses commit. Results are checked through toasts and through the
 * server's originalities list and picture store. rows() lays out and settles the idea list so its
 * rows can be read after each change.
 */
package info.zalvevan.fbsp.mine.myproduct;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.Jobs;
import info.zalvevan.fbsp.model.GetOriginalityPageForStore;
import info.zalvevan.fbsp.model.MyGoodsPage;

import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.QiniuApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The store's ideas, and writing one again with new pictures. */
@RunWith(RobolectricTestRunner.class)
public class IdeasJobsTest {
    @Before
    public void setUp() {
        Jobs.login("store01", "store1234");
    }

    /**
     * The list is laid out at 1080x4000 before settling, so view holders exist for the first rows
     * when the test reads them.
     */
    private static RecyclerView rows(ViewActivity page) {
        RecyclerView list = ((PtrRecyclerView) page.findViewById(R.id.rcv_my_ideas)).getView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        Jobs.settle();
        return list;
    }

    @Test
    public void writeARefusedIdeaAgainWithTwoNewPictures() throws Exception {
        // Two device pictures, red and blue, picked later by gallery index 0 and 1.
        Jobs.devicePictures(Color.RED, Color.BLUE);

        // As MyProductFragment's menu opens it: the whole store's ideas, newest first.
        ViewActivity list = Jobs.push(MyIdeasFragment.class, null, 0, null);
        Jobs.settle();
        RecyclerView rows = rows(list);
        // The store has two seeded ideas, and the refused one is first.
        assertEquals(2, rows.getAdapter().getItemCount());
        List<String> first = Jobs.texts(rows.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(first.toString(), first.contains("牛肉干，追剧必备") && first.contains("审核未通过") && first.contains("重新编写"));

        // tv_publish_again on a refused row opens the edit page prefilled with that idea's text
        // and picture.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_publish_again).performClick();
        ViewActivity edit = Jobs.open(list);
        assertEquals("牛肉干，追剧必备", Jobs.text(edit, R.id.et_add_message));
        ((EditText) edit.findViewById(R.id.et_add_message)).setText("牛肉干，追剧配啤酒");
        edit.findViewById(R.id.add_store_images).performClick();
        // Indexes 0 and 1 add both device pictures next to the kept one.
        Jobs.chooseInGallery(edit, 0, 1);

        Jobs.pause();
        edit.findViewById(R.id.btn_commit_idea).performClick();
        Jobs.waitForToast("提交成功");
        // The page finishes only after the upload and the submission, so the server checks below
        // run on final state.
        Jobs.waitFor("pop", edit::isFinishing);
        Jobs.settle();

        // The kept picture goes at once; the new ones once uploaded: two ideas, waiting for review.
        List<JSONObject> ideas = StubServer.state().list("originalities").toJavaList(JSONObject.class);
        // Four ideas in total: two seeded, then one for the kept picture (index 2) and one for the
        // two new pictures (index 3).
        assertEquals(4, ideas.size());
        JSONObject kept = ideas.get(2);
        JSONObject added = ideas.get(3);
        assertEquals("ad/9302.png", kept.getString("images"));
        String[] keys = added.getString("images").split(",");
        assertEquals(2, keys.length);
        for (String key : keys)
            assertNotNull(key, QiniuApi.stored(StubServer.state(), key));
        assertEquals("牛肉干，追剧配啤酒", added.getString("goodsName"));
        assertEquals("5002", added.getString("goodsId"));
        // Back on the list, reloading shows all four ideas.
        assertEquals(4, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void aRefusedSubmissionSaysWhyAndCanBeSentAgain() {
        // As the idea list's 快速发布 opens it: the idea, prefilled.
        com.alibaba.fastjson.JSONObject seeded = StubServer.state().find("originalities", "id", "9401");
        GetOriginalityPageForStore idea = seeded.toJavaObject(GetOriginalityPageForStore.class);
        ViewActivity edit = Jobs.push(CreateIdeasFragment.class, null, idea.getId(), 0, idea);
        ((EditText) edit.findViewById(R.id.et_add_message)).setText("");
        Jobs.pause();
        edit.findViewById(R.id.btn_commit_idea).performClick();
        Jobs.waitForToast("请填写创意文案");

        ((EditText) edit.findViewById(R.id.et_add_message)).setText("坚果礼盒");
        // The goods has left the store meanwhile: the server refuses, the page says why.
        StubServer.state().find("goods", "id", "5001").put("storeId", "3002");
        Jobs.pause();
        edit.findViewById(R.id.btn_commit_idea).performClick();
        Jobs.waitForToast("商品不存在");
        assertTrue(edit.findViewById(R.id.btn_commit_idea).isClickable());
        assertEquals(2, StubServer.state().list("originalities").size());

        // The idea's one picture deleted, nothing is left to send.
        edit.findViewById(R.id.store_item_image_delete).performClick();
        Jobs.pause();
        edit.findViewById(R.id.btn_commit_idea).performClick();
        Jobs.waitForToast("请选择商品图片");
    }

    @Test
    public void picturesChosenInTwoGoesAreAllSent() throws Exception {
        Jobs.devicePictures(Color.RED, Color.BLUE);
        // As MyProductFragment's 创意列表 opens it for a goods: a new idea.
        MyGoodsPage goods = new MyGoodsPage();
        goods.setId("5002");
        // A new idea for goods 5002 uses type 1 and a MyGoodsPage holding only the id.
        ViewActivity edit = Jobs.push(CreateIdeasFragment.class, null, "5002", 1, goods);
        ((EditText) edit.findViewById(R.id.et_add_message)).setText("牛肉干，办公室零食");
        edit.findViewById(R.id.add_store_images).performClick();
        // Two separate gallery picks of one picture each. The last idea must carry both keys, so
        // the second pick adds to the first rather than replacing it.
        Jobs.chooseInGallery(edit, 0);
        edit.findViewById(R.id.add_store_images).performClick();
        Jobs.chooseInGallery(edit, 1);

        Jobs.pause();
        edit.findViewById(R.id.btn_commit_idea).performClick();
        Jobs.waitForToast("提交成功");
        List<JSONObject> ideas = StubServer.state().list("originalities").toJavaList(JSONObject.class);
        assertEquals(2, ideas.get(ideas.size() - 1).getString("images").split(",").length);
    }
}
