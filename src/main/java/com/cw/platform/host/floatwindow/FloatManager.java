/*
 * A lazily created singleton that loads float-window resources off the main thread and owns the
 * one FloatView on screen. initFloat starts a thread that asks CwSdkInternal for data. The
 * callback fills a fresh FloatState one resource at a time. The status message (type 10) sets
 * ready and, when the context is an Activity, shows the window. show, hide and destroy are
 * synchronized and pass through to the current FloatView. show rebuilds the view when the activity
 * has changed, or starts a new load when the state is incomplete.
 */
package com.cw.platform.host.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.floatwindow.FloatItemSrc;
import com.cw.platform.core.floatwindow.FloatMainResBytes;
import com.cw.platform.core.floatwindow.FloatResItem;
import com.cw.platform.core.floatwindow.FloatWindowStatus;
import com.cw.platform.core.listener.Callback;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.host.callback.CwSdkInternal;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

/**
 * Controls loading, showing, hiding and releasing of the float window.
 */
public class FloatManager {

	private static final String TAG = LogUtils.makeTag("FloatManager");

	private static FloatManager instance;

	private FloatView floatView;
	private FloatState floatState;

	/**
	 * Written on the loading side and read by show(), so volatile makes the change visible there.
	 * It is cleared at the start of each load and set only when the status arrives.
	 */
	private volatile boolean ready;

	private FloatManager() {}

	/**
	 * The second null check inside the lock stops two threads that both saw null from each
	 * creating an instance.
	 */
	public static FloatManager getInstance() {
		if (instance == null) {
			synchronized (FloatManager.class) {
				if (instance == null) {
					instance = new FloatManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Returns at once. The view appears later, from the type-10 callback, and only when ctx is an
	 * Activity.
	 */
	public void initFloat(final Context ctx) {
		LogUtils.debug(TAG, "initFloat() called");
		new Thread(new Runnable() {
			@Override
			public void run() {

				loadFloatData(ctx);
			}
		}).start();
	}

	private void loadFloatData(final Context ctx) {
		// A fresh, empty state replaces the old one before any callback, so resources from an
		// earlier load are not mixed into this one.
		ready = false;
		floatState = new FloatState();
		floatState.setFloatRes(new FloatResources());
		floatState.setItems(new ArrayList<FloatItem>());
		// Each callback delivers one FloatResItem, and its resType picks which slot of the state
		// it fills.
		CwSdkInternal.getInstance().initFloat(ctx.getApplicationContext(),
				new Callback() {
					@Override
					public void onResult(Object data) {
						handleResItem((FloatResItem) data);
					}

					public void handleResItem(FloatResItem item) {
						LogUtils.debug(TAG, "FloatResItem: %d", item.resType);
						// Types 0 to 8 are images that decodeIcon turns into Bitmaps for the
						// matching FloatResources slot. Type 9 adds a menu item and type 10 sets
						// the status. Any other type falls through the switch and is ignored.
						switch (item.resType) {
						case 0:
							floatState.getFloatRes().loadNormalDrawable(ctx,
									decodeIcon(item));
							break;
						case 1:
							floatState.getFloatRes()
									.loadNormalRedPointDrawable(ctx,
											decodeIcon(item));
							break;
						case 2:
							floatState.getFloatRes().loadSmallLeftDrawable(ctx,
									decodeIcon(item));
							break;
						case 3:
							floatState.getFloatRes()
									.loadSmallLeftRedPointDrawable(ctx,
											decodeIcon(item));
							break;
						case 4:
							floatState.getFloatRes().loadSmallRightDrawable(
									ctx, decodeIcon(item));
							break;
						case 5:
							floatState.getFloatRes()
									.loadSmallRightRedPointDrawable(ctx,
											decodeIcon(item));
							break;

						case 6:
							floatState.getFloatRes()
									.loadMenuLeftBackgroundDrawable(ctx,
											decodeIcon(item));
							break;
						case 7:
							floatState.getFloatRes()
									.loadMenuRightBackgroundDrawable(ctx,
											decodeIcon(item));
							break;
						case 8:
							floatState.getFloatRes().loadRedPointDrawable(ctx,
									decodeIcon(item));
							break;
						case 9:
							FloatItem floatItem = new FloatItem(
									(FloatItemSrc) item.data);
							// An id already in the list is skipped, so for repeated ids the first
							// copy is the one kept.
							if (!hasItem(floatItem.getItemId())) {
								floatState.getItems().add(floatItem);
							}
							break;

						case 10:
							floatState
									.setStatus((FloatWindowStatus) item.data);
							// ready becomes true only after the status is stored, so a caller that
							// sees ready also finds a status.
							ready = true;
							if (ctx instanceof Activity) {
								show((Activity) ctx, floatState.getStatus());
							}
							break;
						}
					}
				});

	}

	/**
	 * Returns false for a missing or empty list; otherwise it is a linear scan by id.
	 */
	private boolean hasItem(int itemID) {
		if (floatState == null || floatState.getItems() == null
				|| floatState.getItems().isEmpty()) {
			return false;
		}
		for (FloatItem item : floatState.getItems()) {
			if (item.getItemId() == itemID) {
				return true;
			}
		}
		return false;
	}

	/**
	 * For types 0 to 8 the data is a FloatMainResBytes whose bytes hold the image.
	 */
	private Bitmap decodeIcon(FloatResItem item) {
		FloatMainResBytes mainResBytes = (FloatMainResBytes) item.data;
		return BitmapFactory.decodeStream(new ByteArrayInputStream(mainResBytes.data));
	}

	/**
	 * There are three outcomes. An incomplete state starts a new load, which shows the view itself
	 * when it finishes. A complete state that is not ready only logs. A ready state builds the
	 * view.
	 */
	private void prepareAndShow(Activity act) {
		if (needsInit()) {
			initFloat(act);
		} else if (!ready) {
			LogUtils.errorMessage(TAG, "createAndShow: Not Ready!");
		} else {
			createAndShowView(act);
		}
	}

	/**
	 * An empty item list is complete: without menu items the icon shows alone.
	 */
	private boolean needsInit() {
		// The status is null from the start of each load until type 10 arrives, unless show()
		// passes one in. Until then, this returns true, and prepareAndShow starts another load.
		return floatState == null || floatState.getFloatRes() == null
				|| floatState.getStatus() == null
				|| floatState.getItems() == null;
	}

	private void createAndShowView(final Activity act) {
		// The view is built, and floatView replaced, on the UI thread rather than on the caller's
		// thread.
		AppContextHolder.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A view built by an earlier call that had not run yet is not left on screen.
				if (floatView != null) {
					floatView.destroy();
				}
				floatView = new FloatView(act, floatState.getFloatRes(),
						floatState.getStatus(), floatState.getItems(),
						new FloatView.FloatViewListener() {
							@Override
							public void onMainClick() {
								// Both clicks are forwarded to the SDK with the application
								// context.
								CwSdkInternal.getInstance().startFloatEntry(
										act.getApplicationContext());
							}

							@Override
							public void onItemClick(int itemId) {
								CwSdkInternal.getInstance().onFloatItemClick(
										act.getApplicationContext(), itemId);
							}
						});
				floatView.show();
			}
		});

	}

	/**
	 * With no view yet, the status is not stored either; the next show() uses the one it is given
	 * or the loaded one.
	 */
	public void updateStatus(FloatWindowStatus status) {
		if (floatView != null) {
			floatState.setStatus(status);
			floatView.updateStatus(floatState.getStatus());
		}
	}

	/**
	 * A non-null status replaces the stored one before the view decision. When the activity
	 * changes, the old view is destroyed first, which saves its position, and a new one is
	 * prepared. A null activity shows nothing.
	 */
	public synchronized void show(Activity act, FloatWindowStatus status) {
		LogUtils.debug(TAG,
				"show() called with: act = [" + act + "], status = [" + status
						+ "]");

		if (floatState != null && status != null) {
			floatState.setStatus(status);
		}

		if (act != null) {
			if (floatView == null) {
				prepareAndShow(act);
			} else if (!act.equals(floatView.getActivity())) {
				LogUtils.errorMessage(TAG, "show: Activity Changed!");
				// activity has changed, create a new view.
				floatView.destroy();
				prepareAndShow(act);
			} else if (!ready) {
				LogUtils.errorMessage(TAG, "show: Not Ready");
			} else {
				floatView.show();
			}
		}
	}

	public synchronized void hide() {
		LogUtils.debug(TAG, "hide() called");
		if (floatView != null) {
			floatView.hide();
		}
	}

	/**
	 * Clearing floatView makes the next show() build a new view. floatState and ready are kept, so
	 * no reload is needed.
	 */
	public synchronized void destroy() {
		if (floatView != null) {
			floatView.destroy();
			floatView = null;
		}
	}

}
