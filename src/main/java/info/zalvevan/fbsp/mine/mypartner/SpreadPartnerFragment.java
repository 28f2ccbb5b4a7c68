/*
 * Partner promotion screen with two entries: one pushes ApplyPartnerFragment and the other pushes
 * PartnerAdvertFragment, both through Nav and both without arguments.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;

@NavTitle("推广合伙人")
@ResId(R.layout.fragment_spread_partner)
public class SpreadPartnerFragment extends ResFragment {
    @ViewById(R.id.tv_apply_partner)
    TextView tv_apply_partner;
    @ViewById(R.id.tv_advert_partner)
    TextView tv_advert_partner;


    @Override
    protected void onCreateView() {
        super.onCreateView();
        // The system bar is set to white each time the view is created, before the click handlers
        // are attached.
        Util.modifySystemBar(getActivity(), Color.WHITE);
        tv_apply_partner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Nav.push(getActivity(),ApplyPartnerFragment.class, null);
            }
        });
        tv_advert_partner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Nav.push(getActivity(),PartnerAdvertFragment.class, null);
            }
        });
    }
}
