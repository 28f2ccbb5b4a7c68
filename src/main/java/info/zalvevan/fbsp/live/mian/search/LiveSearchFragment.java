/*
 * Search entry screen with an input field, a search button and a list of recent terms. mHistory
 * holds the recent terms in memory and is copied into LocalStorage and the history adapter
 * whenever it changes. A search from the button or from a tapped history term closes the keyboard
 * and pushes LiveSearchDetailFragment with the term as its argument; only the button path records
 * the term through saveHistory first. Each push's result callback makes the input focusable again
 * when the detail screen returns "1". Clearing the history goes through a confirmation dialog that
 * empties storage, the list and the adapter together.
 */
package info.zalvevan.fbsp.live.mian.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.search.SearchHistoryAdapter;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.InputMethodUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;
import info.zalvevan.fbsp.view.RecycleViewDivider;
import info.zalvevan.fbsp.view.bottomdialog.AlertDialog;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.util.GeneralType;
import io.cess.util.LocalStorage;

import java.util.ArrayList;
import java.util.List;

@Toolbar(false)
@ResId(R.layout.fragment_live_search)
public class LiveSearchFragment extends ResFragment {
    @ViewById(R.id.rcv_live_search)
    PtrRecyclerView rcv_live_search;
    @ViewById(R.id.rcv_search_history)
    RecyclerView rcv_search_history;
    @ViewById(R.id.iv_live_search_back)
    ImageView iv_live_search_back;
    @ViewById(R.id.et_live_search)
    EditText et_live_search;
    @ViewById(R.id.iv_live_sraech_ico)
    ImageView iv_live_sraech_ico;
    private SearchHistoryAdapter historyAdapter;

    /**
     * Replaced in onCreateView by whatever LocalStorage returns, which can be null when nothing is
     * stored; the delete handler checks for null before clearing.
     */
    private List<String> mHistory = new ArrayList<>();

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // History is stored under "live_history", newest first, as saveHistory writes it.
        mHistory = LocalStorage.getItem("live_history", new GeneralType(ArrayList.class, String.class));
        // Must come after the load above, because setAdapter hands mHistory to the adapter.
        setAdapter();
        et_live_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Swaps the search icon between two drawables depending on whether the field has
                // focus.
                if (hasFocus) {
                    iv_live_sraech_ico.setImageDrawable(getResources().getDrawable(R.drawable.sousuo));
                } else {
                    iv_live_sraech_ico.setImageDrawable(getResources().getDrawable(R.drawable.sousuo_shen));
                }
            }
        });
    }

    private void setAdapter() {
        historyAdapter = new SearchHistoryAdapter(getContext());
        rcv_search_history.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_search_history.setAdapter(historyAdapter);
        rcv_search_history.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));
        // The adapter gets the same list instance; saveHistory and the delete handler still update
        // the adapter explicitly after changing the list.
        historyAdapter.setData(mHistory);
        historyAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Pushes the detail screen with the tapped term and then copies the term into the
                // field; this path does not call saveHistory, so the term keeps its place in the
                // history.
                InputMethodUtils.closeKeybord(et_live_search, getContext());
                Nav.push(getActivity(), LiveSearchDetailFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... args) {
                        if (args != null && args.length > 0) {
                            String msg = (String) args[0];
                            // "1" is what LiveSearchDetailFragment pops with when its search bar
                            // is tapped; any other result leaves the field as it is.
                            if (msg.equals("1")) {
                                et_live_search.setFocusable(true);
                            }
                        }
                    }
                }, historyAdapter.getItemAt(position));
                et_live_search.setText(historyAdapter.getItemAt(position));
            }
        });
    }

    @Click(value = {R.id.iv_live_search_back, R.id.mSearch_delete_history, R.id.tv_search})
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.iv_live_search_back:
                InputMethodUtils.closeKeybord(et_live_search, getContext());
                getActivity().finish();
                break;
            case R.id.mSearch_delete_history:
                // Both buttons get empty labels; the negative handler does nothing, and only the
                // positive handler clears the history.
                AlertDialog alertDialog = new AlertDialog(getActivity()).builder().setCancelable(true).setTitle("确认清空历史记录？")
                        .setNegativeButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setPositiveButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clears the stored value, the in-memory list and the adapter rows
                                // in turn; after this, saveHistory takes its empty-history branch
                                // and starts a new list.
                                LocalStorage.setItem("live_history", null);
                                if (mHistory != null) {
                                    mHistory.clear();
                                }
                                historyAdapter.clearData();
                                Toast.makeText(getContext(), "清除历史记录", Toast.LENGTH_SHORT).show();
                            }
                        });
                alertDialog.show();
                break;
            case R.id.tv_search:
                // Input made only of whitespace counts as empty: a toast is shown and nothing is
                // saved or pushed.
                if (TextUtils.isEmpty(et_live_search.getText().toString().trim())) {
                    Toast.makeText(getContext(), "请先输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                InputMethodUtils.closeKeybord(et_live_search, getContext());
                // The trimmed text is saved before the push, so the new term is already at the top
                // of the history when the user comes back.
                saveHistory(et_live_search.getText().toString().trim());
                Nav.push(getActivity(), LiveSearchDetailFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... args) {
                        if (args != null && args.length > 0) {
                            String msg = (String) args[0];
                            if (msg.equals("1")) {
                                et_live_search.setFocusable(true);
                            }
                        }
                    }
                }, et_live_search.getText().toString().trim());
                break;
        }
    }

    /**
     * 保存历史记录
     */
    private void saveHistory(String data) {

        // Empty history: a new one-item list is stored and becomes mHistory.
        if (DataTypeUtils.isEmpty(mHistory)) {
            List<String> newhistory = new ArrayList<>();
            newhistory.add(data);
            LocalStorage.setItem("live_history", newhistory);
            mHistory = newhistory;
        } else {
            // Equal entries are removed before the term goes to index 0, so a repeated search
            // moves to the top instead of appearing twice. Example: [a,b,c,d,e] with c gives
            // [c,a,b,d,e]; with f it gives [f,a,b,c,d,e], and the size check then drops e.
            for (int i = 0; i < mHistory.size(); i++) {
                if (mHistory.get(i).equals(data)) {
                    mHistory.remove(i);
                }
            }
            mHistory.add(0, data);
            // Only index 5 is removed, which keeps the list at five terms as long as it held at
            // most five before this call.
            if (mHistory.size() > 5) {
                mHistory.remove(5);
            }
            LocalStorage.setItem("live_history", mHistory);
        }
        // Both branches rebind the adapter, since the first branch creates a new list that the
        // adapter does not yet hold.
        historyAdapter.setData(mHistory);
    }
}
