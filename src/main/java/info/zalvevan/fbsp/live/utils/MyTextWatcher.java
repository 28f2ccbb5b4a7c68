package info.zalvevan.fbsp.live.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public class MyTextWatcher implements TextWatcher {

    /**
     * The counter label.
     */
    private TextView countView;
    private int max;

    public MyTextWatcher(TextView countView, int max) {
        this.countView = countView;
        this.max = max;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the text's length over max, e.g. 5 characters with a limit of 20 give "5/20".
        countView.setText(s.length() + "/" + max);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
