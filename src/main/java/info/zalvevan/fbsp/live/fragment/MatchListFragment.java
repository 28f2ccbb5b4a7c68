/*
 * Shows a list in a RecyclerView under a two-title tab bar, and rebuilds the list whenever a tab
 * is picked. onCreateView sets the bar to the first title, attaches a vertical, scrollable
 * CustomLinearLayoutManager and a MatchListAdapter built with flag true, then listens for tab
 * clicks. Tab 0 and tab 1 each swap in a fresh adapter, with flag true and false respectively, so
 * the adapter field always points at the one on screen. The finish icon closes the host activity.
 */
package info.zalvevan.fbsp.live.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.ActionBarView;
import info.zalvevan.fbsp.view.CustomLinearLayoutManager;

import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;

import java.util.Arrays;
import java.util.List;

@ResId(R.layout.fragment_match_list)
@Toolbar(false)
public class MatchListFragment extends ResFragment {

    @ViewById(R.id.rcv_match_list)
    RecyclerView rcv_match_list;

    @ViewById(R.id.match_list_select_classify)
    ActionBarView match_list_select_classify;

    @ViewById(R.id.iv_match_list_finish)
    ImageView iv_match_list_finish;

    MatchListAdapter adapter;
    /**
     * Shared by the tab bar and by each adapter; indexes 0 and 1 line up with the click positions
     * handled below, and the toast shows the title at the clicked index.
     */
    List titles = Arrays.asList("未补商品信息","已补商品信息");


    @Override
    protected void onCreateView() {
        super.onCreateView();

        match_list_select_classify.setTitles(titles,0);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setScrollEnabled(true);
        rcv_match_list.setLayoutManager(layoutManager);
        // Flag true matches the initially selected title 0, so the first display and a later click
        // on tab 0 build the same kind of adapter.
        adapter = new MatchListAdapter(getContext(),titles,true);
        rcv_match_list.setAdapter(adapter);

        match_list_select_classify.setOnItemClickListener(new ActionBarView.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:

                        adapter = new MatchListAdapter(getContext(), titles, true);
                        rcv_match_list.setAdapter(adapter);

                        Toast.makeText(getActivity(), titles.get(position).toString(), Toast.LENGTH_SHORT).show();

                        break;

                    case 1:

                        adapter = new MatchListAdapter(getContext(), titles, false);
                        rcv_match_list.setAdapter(adapter);

                        Toast.makeText(getActivity(), titles.get(position).toString(), Toast.LENGTH_SHORT).show();

                        break;
                    // Positions other than 0 and 1 leave the current adapter and list unchanged.
                    default:break;
                }
            }

            @Override
            public void onTranslate(int position, int positionOffset, int positionOffsetPixels) {
            }
        });
    }

    @Click(R.id.iv_match_list_finish)
    public void onClickAction(View v){

        if (v.getId() == R.id.iv_match_list_finish){
            getActivity().finish();
        }
    }
}
