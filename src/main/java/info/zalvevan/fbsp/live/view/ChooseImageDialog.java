/*
 * A full-screen, frameless dialog that hosts a PhotoSelectFragment as a child fragment, adding a
 * new one each time its view is created. Back only dismisses, while save calls fireResult on that
 * fragment and then dismisses. When the view is torn down, the child is found again by its tag and
 * removed, so the next onCreateView can add a fresh one under the same tag.
 */
package info.zalvevan.fbsp.live.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import info.zalvevan.fbsp.R;

import io.cess.core.gallery.PhotoSelectFragment;

public class ChooseImageDialog extends AppCompatDialogFragment{
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_choose_images_window, null);
        PhotoSelectFragment photoSelectFragment = new PhotoSelectFragment();
        // The tag here is how onDestroyView finds this fragment again, so both places must use the
        // same string.
        getChildFragmentManager().beginTransaction().add(R.id.live_choose_image_fragment, photoSelectFragment, "mListFragment").commit();
        ImageView back = (ImageView) view.findViewById(R.id.live_choose_image_back);
        ImageView save = (ImageView) view.findViewById(R.id.live_choose_image_save);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is fired first, because dismiss tears down the view and onDestroyView
                // then removes this fragment.
                photoSelectFragment.fireResult();
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        PhotoSelectFragment fragment = (PhotoSelectFragment) getChildFragmentManager().findFragmentByTag("mListFragment");
        if(fragment != null){
            // The child manager is already stopped here, so its state counts as saved.
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        super.onDestroyView();
    }
}
