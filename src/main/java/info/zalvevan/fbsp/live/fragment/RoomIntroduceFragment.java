/*
 * Edits a room's introduction text against a 150-character counter and saves it through
 * LiveHttpManager.editIntroduce. onCreateView reads the room id and current text from the Nav
 * arguments, fills the editor and the counter, and attaches MyTextWatcher with the same limit.
 * save sends the editor's text with the stored room id; on success it pops the screen passing that
 * text, on failure it only shows a toast and stays open.
 */
package info.zalvevan.fbsp.live.fragment;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.utils.MyTextWatcher;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.utils.Util;

import io.cess.comm.http.ResultListener;
import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;

import java.util.List;

@NavTitle("直播间介绍")
@ResId(R.layout.live_pre_introduce_view)
public class RoomIntroduceFragment extends ResFragment {

    @ViewById(R.id.live_host_desc)
    private EditText     mEtDesc;
    private String roomId;

    @Override
    protected void onCreateView() {
        super.onCreateView();

        // Arguments are expected as [roomId as String, current text]; for example a 30-character
        // text shows "30/150". With null or empty arguments roomId stays null and the views are
        // left untouched.
        Object[] objs = Nav.getNav(getContext()).getArgs();
        if (objs!=null&&objs.length>0){

            roomId = (String) objs[0];
            mEtDesc.setText(objs[1].toString());
            mTvCount.setText(objs[1].toString().length()+"/150");
        }

        mEtDesc.addTextChangedListener(new MyTextWatcher(mTvCount,150));

        Util.modifySystemBar(getActivity(), Color.WHITE);
    }

    @ViewById(R.id.et_pre_live_jieshao_count)
    private TextView mTvCount;

    @Click(R.id.save_desc)
    private void save(){

        LiveHttpManager.getInstance().editIntroduce(getContext(), roomId, mEtDesc.getText().toString(), new ResultListener() {
            @Override
            public void result(Object obj, List list) {
                Toast.makeText(getContext(),"保存成功",Toast.LENGTH_SHORT).show();
                // The editor is read again when the reply arrives, so the text passed back is
                // whatever the field holds at that moment.
                Nav.pop(getContext(),mEtDesc.getText().toString());
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                Toast.makeText(getContext(),"保存失败",Toast.LENGTH_SHORT).show();
            }
        });

    }
}
