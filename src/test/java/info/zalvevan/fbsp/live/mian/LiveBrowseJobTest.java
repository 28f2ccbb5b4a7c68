package info.zalvevan.fbsp.live.mian;

import android.widget.RadioButton;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.LiveJobs;
import info.zalvevan.fbsp.main.FbspActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveBrowseJobTest {
    @Test
    public void browse() {
        LiveJobs.fresh();
        FbspActivity main = Robolectric.buildActivity(FbspActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.mMain_tab_zhibo)).performClick();
        LiveJobs.settle(3000);
        System.out.println("TEXTS: " + texts(main.getWindow().getDecorView()));
    }

    static String texts(android.view.View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof android.widget.TextView && v.isShown()) b.append(((android.widget.TextView) v).getText()).append(" | ");
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
