package io.cess.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ToolbarId;

/**
 * Host activity: a toolbar (the action bar) above the content. A page pushed with Nav is shown as
 * its fragment, titled by the Nav title. The back key and the toolbar's back arrow ask the page's
 * Nav.OnBackPressed first, then pop the page (or its own fragment back stack).
 */
public class ViewActivity extends AppCompatActivity {

	private static final String PAGE_TAG = "io.cess.core.Nav.page";

	private Nav mNav;
	private android.support.v7.widget.Toolbar mToolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The toolbar below is the action bar, whatever the theme says.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(Views.getResId(this, "layout", "cess_view_activity"));
		mToolbar = (android.support.v7.widget.Toolbar) findViewById(Views.getResId(this, "id", "cess_toolbar"));
		setSupportActionBar(mToolbar);

		mNav = Nav.get(getIntent().getIntExtra(Nav.EXTRA_ID, 0));
		if (mNav != null) {
			mNav.activity = this;
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			setPageTitle(mNav.getTitle());
			Toolbar toolbar = mNav.pageCls.getAnnotation(Toolbar.class);
			if (toolbar != null && !toolbar.value()) {
				hideToolbar();
			}
			FragmentManager manager = getSupportFragmentManager();
			Fragment page = manager.findFragmentByTag(PAGE_TAG);
			if (page == null) {
				try {
					page = (Fragment) mNav.pageCls.newInstance();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				manager.beginTransaction().add(Views.getResId(this, "id", "cess_content"), page, PAGE_TAG).commit();
			}
			mNav.fragment = page;
		}
	}

	Nav getNav() {
		return mNav;
	}

	public void hideToolbar() {
		mToolbar.setVisibility(View.GONE);
	}

	void setPageTitle(String title) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(title != null ? title : "");
		}
	}

	/**
	 * The page's view exists: a @ToolbarId toolbar in it becomes the action bar in place of the
	 * activity's own.
	 */
	void onPageViewCreated(Fragment page, View view) {
		ToolbarId toolbarId = page.getClass().getAnnotation(ToolbarId.class);
		if (toolbarId == null) {
			return;
		}
		View toolbar = view.findViewById(toolbarId.value());
		if (toolbar instanceof android.support.v7.widget.Toolbar) {
			hideToolbar();
			setSupportActionBar((android.support.v7.widget.Toolbar) toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			setPageTitle(mNav.getTitle());
		}
	}

	@Override
	public void onBackPressed() {
		if (mNav != null && mNav.onBackPressed != null && !mNav.onBackPressed.isBackPressed()) {
			return;
		}
		if (mNav != null && getSupportFragmentManager().getBackStackEntryCount() == 0) {
			mNav.pop();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	/**
	 * A page that closes without Nav.pop (back key, finish()) still answers its pusher, with no
	 * values.
	 */
	@Override
	public void finish() {
		super.finish();
		if (mNav != null) {
			mNav.deliver();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mNav != null) {
			if (mNav.activity == this) {
				mNav.activity = null;
			}
			if (isFinishing()) {
				mNav.destroyed();
			}
		}
	}
}
