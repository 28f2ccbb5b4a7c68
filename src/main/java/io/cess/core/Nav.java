package io.cess.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.app.Fragment;

import io.cess.core.annotation.NavTitle;

import java.util.HashMap;
import java.util.Map;

/**
 * Page navigation: push opens a page (a ResFragment or BindFragment class) in its own
 * ViewActivity; the page reads its arguments through getNav(..).getArgs() and closes with pop,
 * whose values reach the pusher's Result. Arguments and Result stay in memory (a registry keyed by
 * page), so Bitmaps, beans, lists and lambdas pass unchanged.
 */
public class Nav {

	static final String EXTRA_ID = "io.cess.core.Nav.id";

	private static final Map<Integer, Nav> sNavs = new HashMap<>();
	private static int sNextId = 1;

	/**
	 * Receives the values a page pops with; empty when the page closed without any (back key,
	 * finish).
	 */
	public interface Result {
		void result(Object... args);
	}

	/**
	 * A Result written as onCallback.
	 */
	public abstract static class NavCallback implements Result {
		public abstract void onCallback(Object... args);

		@Override
		public void result(Object... args) {
			onCallback(args);
		}
	}

	/**
	 * Asked on the back key and the toolbar's back arrow: true lets the page close, false keeps it.
	 */
	public interface OnBackPressed {
		boolean isBackPressed();
	}

	final int id;
	final Class<?> pageCls;
	private final Object[] args;
	private Result result;
	private String title;
	OnBackPressed onBackPressed;
	ViewActivity activity;
	Fragment fragment;

	private Nav(Class<?> pageCls, Result result, Object[] args) {
		this.id = sNextId++;
		this.pageCls = pageCls;
		this.result = result;
		this.args = args != null ? args : new Object[0];
		NavTitle navTitle = pageCls.getAnnotation(NavTitle.class);
		this.title = navTitle != null ? navTitle.value() : null;
	}

	public static void push(Activity from, Class<?> pageCls, Result result, Object... args) {
		Nav nav = new Nav(pageCls, result, args);
		sNavs.put(nav.id, nav);
		from.startActivity(new Intent(from, ViewActivity.class).putExtra(EXTRA_ID, nav.id));
	}

	/**
	 * The Nav of the page whose activity the context belongs to, or null outside a pushed page.
	 */
	public static Nav getNav(Context ctx) {
		while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
			ctx = ((ContextWrapper) ctx).getBaseContext();
		}
		return ctx instanceof ViewActivity ? ((ViewActivity) ctx).getNav() : null;
	}

	/**
	 * The Nav that opened this fragment as its page, or null when Nav did not open it.
	 */
	public static Nav getNav(Fragment f) {
		Nav nav = getNav(f.getActivity());
		return nav != null && nav.fragment == f ? nav : null;
	}

	public static void pop(Context ctx, Object... results) {
		Nav nav = getNav(ctx);
		if (nav != null) {
			nav.pop(results);
		}
	}

	public static void pop(Fragment f, Object... results) {
		pop(f.getActivity(), results);
	}

	public static void setOnBackPressed(Fragment f, OnBackPressed l) {
		Nav nav = getNav(f.getActivity());
		if (nav != null) {
			nav.onBackPressed = l;
		}
	}

	static Nav get(int id) {
		return sNavs.get(id);
	}

	public Object[] getArgs() {
		return args;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		if (activity != null) {
			activity.setPageTitle(title);
		}
	}

	/**
	 * Closes the page and hands the values to the pusher's Result.
	 */
	public void pop(Object... results) {
		deliver(results);
		if (activity != null) {
			activity.finish();
		}
	}

	/**
	 * The page's activity is finishing: the Result gets the values once, or nothing when the page
	 * closed without pop.
	 */
	void deliver(Object... results) {
		Result r = result;
		result = null;
		if (r != null) {
			r.result(results != null ? results : new Object[0]);
		}
	}

	void destroyed() {
		sNavs.remove(id);
	}
}
