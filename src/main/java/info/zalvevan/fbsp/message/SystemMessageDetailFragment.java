/*
 * Detail screen with fixed content: the layout and the nav title come from the annotations, and
 * onCreateView only calls the ResFragment base.
 */
package info.zalvevan.fbsp.message;

import info.zalvevan.fbsp.R;

import io.cess.core.ResFragment;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;

/**
 * 系统消息详情界面
 */
@NavTitle("星辰奢品盛大开业")
@ResId(R.layout.fragment_system_message_detail)
public class SystemMessageDetailFragment extends ResFragment {

    @Override
    protected void onCreateView() {
        super.onCreateView();
    }
}
