/*
 * Shows a feedback form whose text field is wired to a shared text-change helper together with a
 * size label. Tapping the save button shows a short success toast.
 */
package info.zalvevan.fbsp.mine.set;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;

@NavTitle("意见反馈")
@ResId(R.layout.fragment_feed_back)
public class FeedbackFragment extends ResFragment {
    @ViewById(R.id.mFeedback_edit)
    EditText mFeedback_edit;
    @ViewById(R.id.mFeedback_size_tv)
    TextView mFeedback_size_tv;
    @ViewById(R.id.mFeedback_save)
    CommonButton mFeedback_save;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // `initView` runs after `super.onCreateView`, so it follows the base class's view setup
        // and works on the annotated view fields.
        initView();
    }

    private void initView() {
        // This passes the input field, the size label and a limit of 100 to the shared text-change
        // helper, which is the only wiring this screen does.
        Util.addTextChanged(getContext(), mFeedback_edit, mFeedback_size_tv, 100);
    }

    @Click(R.id.mFeedback_save)
    public void onFeedBack() {
        Toast.makeText(getActivity(), "反馈成功", Toast.LENGTH_SHORT).show();
    }

}
