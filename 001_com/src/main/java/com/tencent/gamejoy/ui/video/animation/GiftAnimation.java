/*
 * Plays gift animations described by a Bundle over an Activity's window. playAnimation builds an
 * animator through createAnimator. createAnimator picks a host view and a GiftAnimatorFactory
 * sequence from the bundle's animation type, records the view and animator pair in
 * runningAnimators, and the caller starts the animator with an AnimationEndListener attached.
 * onAnimationFinished undoes that pair and removes the view from its parent; when a pooled receive
 * view frees up, it schedules the oldest queued receive request one second later. Receive
 * animations share a pool of at most maxReceiveViews views, while every other type inflates a
 * fresh view onto the decor view each time.
 */
package com.tencent.gamejoy.ui.video.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

/**
 * The animation framework used here (ObjectAnimator, AnimatorSet) exists from API level 11,
 * matching the runtime check in playAnimation.
 */
@TargetApi(11)
public class GiftAnimation {

	private Activity activity;

	private static final String TAG = "GiftAnimation";

	/**
	 * Upper bound on pooled receive views; once the pool holds this many and all are busy, receive
	 * requests are queued instead of inflating more.
	 */
	private static int maxReceiveViews = 3;
	private ArrayList<ViewGroup> recvViews = new ArrayList<ViewGroup>();

	private ArrayList<PendingAnimation> pendingAnimations = new ArrayList<PendingAnimation>();
	/**
	 * Cap on queued receive requests. Because the size is checked with ">" before adding, the
	 * queue can reach 21 entries: at size 21 one is dropped and one added, while at size 20
	 * nothing is dropped and it grows to 21.
	 */
	private static int maxPendingCount = 20;

	/**
	 * Maps each view currently animating to its animator; a pooled view counts as free exactly
	 * when it is not a key here.
	 */
	private HashMap<ViewGroup, Animator> runningAnimators = new HashMap<ViewGroup, Animator>();

	/**
	 * Holds the arguments of a receive request that found no free view, so the same call can be
	 * replayed once a pooled view is released.
	 */
	static class PendingAnimation {

		public Bundle bundle;
		public ViewGroup portraitParent;
		public ViewGroup landscapeParent;

		PendingAnimation(Bundle bundle, ViewGroup portraitParent, ViewGroup landscapeParent) {
			this.bundle = bundle;
			this.portraitParent 	= portraitParent;
			this.landscapeParent	= landscapeParent;
		}
	}

	public GiftAnimation(Activity activity){
		this.activity	= activity;
	}

	private boolean isLandscape() {
		// A null activity is treated as portrait.
		return activity == null ? false : activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	private int dpToPx(int dp) {
		float scale = activity.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest pixel; for example, 100dp at density
		// 2.0 gives 200.5, which becomes 200.
		return (int) (dp * scale + 0.5f);
	}

	private boolean isViewFree(ViewGroup view) {
		return !runningAnimators.containsKey(view);
	}

	private void putAnimator(ViewGroup view, Animator animator) {
		runningAnimators.put(view, animator);
	}

	/**
	 * Identity lookup of the view that owns the animator, removing the entry through the iterator
	 * so the map is not modified outside the iteration; returns null when the animator was never
	 * registered.
	 */
	private ViewGroup detachViewOf(Animator animator) {

		Set<Entry<ViewGroup, Animator>> entrySet = runningAnimators.entrySet();
		Iterator<Entry<ViewGroup, Animator>> iterator = entrySet.iterator();

		ViewGroup result = null;

		while (iterator.hasNext()) {
			Entry<ViewGroup, Animator> entry = iterator.next();
			if (entry.getValue() == animator) {
				result = entry.getKey();
				iterator.remove();
				break;
			}
		}

		return result;
	}

	private int indexOfRecvView(ViewGroup view) {
		int result = -1;
		int count = recvViews.size();
		for (int i = 0; i < count; ++i) {
			if (view == recvViews.get(i)) {
				result = i;
				break;
			}
		}
		return result;
	}

	/**
	 * Inflates a fresh, non-pooled host view for the send and free-gift types; it is not kept in
	 * recvViews and is only removed from the decor view when its animation finishes.
	 */
	private ViewGroup inflateGetView() {
		Activity act = activity;
		if (act == null || act.getWindow() == null) {
			return null;
		}
		ViewGroup decor = (ViewGroup) act.getWindow().getDecorView();
		if (decor == null) {
			return null;
		}
		// Passing decor as root with attachToRoot false gives the view layout params from the
		// decor view; it is then attached explicitly below.
		ViewGroup result = (ViewGroup) LayoutInflater.from(act).inflate(R.layout.layout_gift_get_animator, decor, false);

		if (result == null) {
			return null;
		}

		decor.addView(result);

		return result;
	}

	/**
	 * Inflates against the target parent only for layout params; the caller attaches the view and
	 * records it in the pool.
	 */
	private ViewGroup inflateRecvView(ViewGroup parent) {
		ViewGroup result = null;
		Activity act = activity;
		if (act == null || act.getWindow() == null)
			return result;

		result = (ViewGroup) LayoutInflater.from(act).inflate(R.layout.layout_gift_recv_animator, parent, false);

		if (result == null) {
			return null;
		}

		return result;
	}

	/**
	 * Returns a pooled receive view already attached to the orientation's parent, or null after
	 * queueing the request when the pool is full and busy.
	 */
	private ViewGroup obtainRecvView(Bundle bundle, ViewGroup portraitParent, ViewGroup landscapeParent) {

		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		if (decor == null) {
			return null;
		}

		ViewGroup targetView = null;
		ViewGroup parent = decor;
		// The parent is chosen by the current orientation, so a replayed pending request uses the
		// orientation at replay time, not at request time.
		if (!isLandscape()) {
			parent = portraitParent;
		} else {
			parent = landscapeParent;
		}
		// 父节点为null时, 则添加到DecorView
		if (parent == null) {
			parent = decor;
		}

		int count = recvViews.size();
		for (int i = 0; i < count; ++i) {
			// A pooled view is reusable once onAnimationFinished has removed its entry and
			// detached it, which is why it can be added to a parent again here.
			if (isViewFree(recvViews.get(i))) {
				targetView = recvViews.get(i);
				break;
			}
		}
		if (targetView != null) {
			parent.addView(targetView);
			return targetView;
		}

		// The pool grows only while below maxReceiveViews, and only a successfully inflated view
		// is recorded.
		if (count < maxReceiveViews) {
			targetView = inflateRecvView(parent);
			if (targetView != null) {
				recvViews.add(targetView);
			}
			parent.addView(targetView);
			return targetView;
		}

		// Drops the oldest request first, so the newest gifts are the ones kept.
		if (pendingAnimations.size() > maxPendingCount) {
			Log.w(TAG,"Pending队列已经满,删掉最旧的");
			pendingAnimations.remove(0);
		}

		pendingAnimations.add(new PendingAnimation(bundle, portraitParent, landscapeParent));
		return null;
	}

	public void clearPendingAnimations(){
		Log.d(TAG,"clearAllPendingAnimation");
		if (pendingAnimations != null) {
			pendingAnimations.clear();
		}
	}


	/**
	 * Only requests cancellation; the running entries are left for onAnimationFinished to clear,
	 * and the pending queue is untouched (see clearPendingAnimations).
	 */
	public void cancelAllAnimations() {
		Log.d(TAG,"cancelAllAnimation");
		Set<Entry<ViewGroup, Animator>> entrySet = runningAnimators.entrySet();

		for (Entry<ViewGroup, Animator> entry : entrySet) {
			final Animator animator = entry.getValue();
			final ViewGroup view = entry.getKey();

			if (animator != null) {
				// Each cancel is posted instead of run inline, so this loop only reads the map.
				// Looper.myLooper() is null on a thread without a looper, so the calling thread
				// needs one.
				Handler handler = new Handler(Looper.myLooper());
				handler.post(new CancelAnimatorRunnable(this, animator));
			}
		}
	}

	/**
	 * 一秒后处理等待中的动画
	 */
	private void recycleLater(final PendingAnimation ani) {
		// The main looper is used regardless of the calling thread, so the pending request runs on
		// the UI thread after 1000 ms.
		Handler handler = new Handler(Looper.getMainLooper());

		handler.postDelayed(new PendingAnimationRunnable(this, ani), 1000);
	}

	/**
	 * Frees the view tied to the animator; a second call for the same animator finds no entry and
	 * does nothing.
	 */
	void onAnimationFinished(Animator animator, boolean canceled) {
		ViewGroup view = detachViewOf(animator);
		
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
			// Only a pooled receive view frees capacity for queued requests; the one-off views
			// from inflateGetView are just removed.
			if (indexOfRecvView(view) >= 0) {
				if (pendingAnimations.size() > 0) {
					// Requests are served first in, first out, one per released view.
					PendingAnimation ani = pendingAnimations.get(0);
					pendingAnimations.remove(0);
					recycleLater(ani);
				}
			}
		}
	}

	/**
	 * 播放礼物动画
	 */
	public void playAnimation(Bundle bundle, ViewGroup portraitParent, ViewGroup landscapeParent) {

		if (bundle == null) {
			return;
		}
		
		Log.d(TAG,"playAnimation");
		
		// Guards against platforms older than API 11, where the animator classes are unavailable;
		// there the call does nothing.
		if (Build.VERSION.SDK_INT >= 11) {

			Animator animator = createAnimator(bundle, portraitParent, landscapeParent);
			
			if (animator != null) {
				
				// The listener is attached before start so the end of the animation reaches this
				// object and releases the view.
				animator.addListener(new AnimationEndListener(this));
				
				// 启动动画
				animator.start();
			}
		}
	}

	/**
	 * Returns null when the type is unknown, when no view is available, or when the factory fails;
	 * in the last case the already attached view is removed, so no view is left on screen without
	 * an animator.
	 */
	private Animator createAnimator(Bundle bundle, ViewGroup portraitParent, ViewGroup landscapeParent) {
		GiftAnimatorFactory factory = new GiftAnimatorFactory(bundle);
		int animationType = factory.getAnimationType();

		Animator animator = null;
		ViewGroup animateView = null;

		// Level-0 receive animations are skipped in landscape before any view is obtained, so they
		// neither use a pooled view nor enter the queue.
		if(animationType == 2 && isLandscape() && factory.getGiftLevel() == 0) {
            Log.w(TAG,"横屏时，低级别礼物动画不显示");
            return animator;
        }

		// The type defaults to 1 when the bundle lacks it; any value outside 1 to 5 leaves both
		// animator and view null.
		switch (animationType) {
		case 1: // 送礼物动画
			animateView = inflateGetView();
			if (animateView == null) {
				return animator;
			}

			animator = factory.createSendGiftAnimator(animateView);
			break;

		case 2: // 收礼物动画
			animateView = obtainRecvView(bundle, portraitParent, landscapeParent);
			
			if (animateView == null) {
				return animator;
			}
			
			animator = factory.createRecvGiftAnimation(animateView);
			break;
			
		case 3:
		// Types 3 and 4 share the same share-reward animation.
		case 4: // 分享后得到体验礼物动画
			animateView = inflateGetView();
			if (animateView == null) {
				return animator;
			}

			animator = factory.createGetFreeGiftForShareImageAnimation(animateView);
			break;
			
		case 5: // 免费得到体验礼物动画
			animateView = inflateGetView();
			if (animateView == null) {
				return animator;
			}

			animator = factory.createGetFreeGiftImageAnimation(animateView);
			break;
			
		}

		if (animator != null) {
			putAnimator(animateView, animator);
		} else if (animateView != null) {
			ViewGroup parent = (ViewGroup) animateView.getParent();
			if (parent != null) {
				parent.removeView(animateView);
			}
		}

		return animator;
	}



	/**
	 * An inner class, so it can use the outer dpToPx and indexOfRecvView. Each create method first
	 * stores its views in the fields below, and the private helpers read those fields, so that
	 * assignment must happen before the helpers are called.
	 */
	public class GiftAnimatorFactory {
		private Bundle mBundle;
		ViewGroup mAnimatorView;

		ImageView mGiftImage;
		TextView mGiftNum;
		ViewGroup mRecvGift;

		public GiftAnimatorFactory(Bundle bundle) {
			mBundle = bundle;
		}

		/**
		 * @param animateView 动画View
		 */
		public Animator createSendGiftAnimator(ViewGroup animateView) {
            mAnimatorView = animateView;
			
			mGiftImage 	= (ImageView) animateView.findViewById(R.id.iv_gift);
			mGiftNum		= (TextView) animateView.findViewById(R.id.tv_gift_number);

			// Image flight for 1000 ms, then the number pop for 800 ms, played one after the other
			// for 1800 ms in total.
			Animator giftAnimator = createSendGiftImageAnimation();
			if (giftAnimator == null) {
				return null;
			}
			giftAnimator.setDuration(1000);
			final Animator numAnimator = createGitNumAnimator();
			if (numAnimator == null) {
				return null;
			}
			numAnimator.setDuration(800);

			giftAnimator.addListener(new SendGiftImageListener(this));

			numAnimator.addListener(new SendGiftNumListener(this));

			if (mGiftNum != null) {
				// The text is shown as "+N", where N defaults to 1 when the bundle has no count.
				mGiftNum.setText(String.format("+%d", getGiftNum()));
			}

			// The cast requires iv_gift in the layout to be a GameJoyAsyncMarkImageView; without
			// an image URL, a bundled default drawable is shown.
			GameJoyAsyncMarkImageView imageView = (GameJoyAsyncMarkImageView) mGiftImage;
			if (imageView != null) {
				String url = getGiftImageUrl();
				if (!TextUtils.isEmpty(url)) {
					imageView.setAsyncImageUrl(url);
				} else {
					imageView.setImageResource(R.drawable.animation_flower_default);
				}
			}

			AnimatorSet set = new AnimatorSet();
			set.playSequentially(giftAnimator, numAnimator);
			
			return set;
		}

		public Animator createRecvGiftAnimation(ViewGroup animateView) {
            mAnimatorView = animateView;

			mRecvGift 	= (ViewGroup) animateView.findViewById(R.id.rl_receive_gift);
			// The pool index is handed to RecvGiftShowListener; a view not in the pool yields no
			// animation.
			int recvIndex = indexOfRecvView(animateView);
			if (recvIndex < 0) {
				return null;
			}
			ObjectAnimator gift_anim1 					= ObjectAnimator.ofFloat(mRecvGift, "ScaleX", 0.1f, 1.0f);
			gift_anim1.setDuration(200);
			gift_anim1.addListener(new RecvGiftShowListener(this,recvIndex));

			AnimatorSet gift_anims_2 		= new AnimatorSet();
			ImageView sentGift = (ImageView) mAnimatorView.findViewById(R.id.iv_sent_gift);
			ObjectAnimator gift_anims_2_0 	= ObjectAnimator.ofFloat(sentGift, "ScaleX", 0.1f, 1.0f);
			ObjectAnimator gift_anims_2_1 	= ObjectAnimator.ofFloat(sentGift, "ScaleY", 0.1f, 1.0f);
			gift_anims_2.playTogether(gift_anims_2_0, gift_anims_2_1);
			gift_anims_2.setDuration(300);

			AnimatorSet gift_anims_3 		= new AnimatorSet();
			ObjectAnimator gift_anims_3_0 	= ObjectAnimator.ofFloat(mRecvGift, "ScaleX", 1.0f, 0.1f);
			ObjectAnimator gift_anims_3_1 	= ObjectAnimator.ofFloat(mRecvGift, "alpha", 1.0f, 0.1f);
			gift_anims_3.playTogether(gift_anims_3_0, gift_anims_3_1);
			gift_anims_3.setDuration(500);
			// The timeline runs 200 ms for the banner to expand, 300 ms for the icon to scale,
			// then a 2000 ms hold and a 500 ms shrink and fade, about 3000 ms in total.
			gift_anims_3.setStartDelay(2000);
			gift_anims_3.addListener(new RecvGiftHideListener(this));

			TextView senderName = (TextView) mAnimatorView.findViewById(R.id.tv_sender_name);
			if (senderName != null) {
				senderName.setText(getGiftSenderName());
			}
			TextView sentGiftNum = (TextView) mAnimatorView.findViewById(R.id.tv_sent_gift_num);
			if (sentGiftNum != null) {
				sentGiftNum.setText(String.format("%d", getGiftNum()));
			}
			GameJoyAsyncMarkImageView imageView = (GameJoyAsyncMarkImageView) sentGift;
			if (imageView != null) {
				String url = getGiftImageUrl();
				if (!TextUtils.isEmpty(url)) {
					imageView.setAsyncImageUrl(url);
				} else {
					imageView.setImageResource(R.drawable.animation_flower_default);
				}
			}

			ImageView bck = (ImageView) mAnimatorView.findViewById(R.id.iv_gift_level_bck);
			if (bck != null) {
				int level = getGiftLevel();
				// Level 2 selects the level-3 background and level 1 the level-2 background; 0 and
				// any other value fall back to the level-1 background.
				int res = level == 2 ? R.drawable.sent_gift_level3_bck : (level == 1 ? R.drawable.sent_gift_level2_bck : R.drawable.sent_gift_level1_bck);
				bck.setImageResource(res);
			}

			final AnimatorSet set = new AnimatorSet();
			set.playSequentially(gift_anim1, gift_anims_2, gift_anims_3);
			return set;
		}

		/**
		 * 获得免费赠送体验礼物动画
		 * @param animateView 动画View
		 */
		public Animator createGetFreeGiftImageAnimation(ViewGroup animateView) {
            mAnimatorView = animateView;
			
			mGiftImage 	= (ImageView) animateView.findViewById(R.id.iv_gift);
			mGiftNum		= (TextView) animateView.findViewById(R.id.tv_gift_number);

			final Point start = getStartPoint();
			final Point finish = getFinishPoint();

			if (start == null || finish == null) {
				return null;
			}

			AnimatorPath path = new AnimatorPath();
			path.moveTo(start.x, start.y);
			// Both control points sit 20dp right of and 60dp above the start, so the icon arcs up
			// before heading to the finish. For example, at density 2 a start of (100, 500) gives
			// controls at (140, 380).
			path.curveTo(start.x + dpToPx(20), start.y - dpToPx(60), start.x + dpToPx(20), start.y - dpToPx(60), finish.x, finish.y);

			// The property name "GiftLoc" makes ObjectAnimator call setGiftLoc with points that
			// PathEvaluator interpolates between the moveTo and curveTo points.
			ObjectAnimator locAn = ObjectAnimator.ofObject(this, "GiftLoc", new PathEvaluator(), path.getPoints().toArray());
			ObjectAnimator gift_anims_1_1 = ObjectAnimator.ofFloat(mGiftImage, "ScaleX", 1.0f, 0.5f);
			ObjectAnimator gift_anims_1_2 = ObjectAnimator.ofFloat(mGiftImage, "ScaleY", 1.0f, 0.5f);
			final AnimatorSet gift_anims_1 = new AnimatorSet();
			gift_anims_1.playTogether(locAn,gift_anims_1_1, gift_anims_1_2);
			gift_anims_1.setDuration(1000);
			gift_anims_1.addListener(new FreeGiftImageListener(this));

			final Animator numAnimator = createGitNumAnimator();
			if (numAnimator == null) {
				return null;
			}
			numAnimator.setDuration(800);
			numAnimator.addListener(new FreeGiftNumListener(this));

			if (mGiftNum != null) {
				mGiftNum.setText(String.format("+%d", getGiftNum()));
			}

			GameJoyAsyncMarkImageView imageView = (GameJoyAsyncMarkImageView) mGiftImage;
			if (imageView != null) {
				String url = getGiftImageUrl();
				if (!TextUtils.isEmpty(url)) {
					imageView.setAsyncImageUrl(url);
				} else {
					imageView.setImageResource(R.drawable.animation_flower_default);
				}
			}

			AnimatorSet set = new AnimatorSet();
			set.playSequentially(gift_anims_1, numAnimator);
			return set;
		}
		
		/**
		 * 获得分享后得到免费体验礼物动画
		 * @param animateView 动画View
		 */
		public Animator createGetFreeGiftForShareImageAnimation(ViewGroup animateView) {
            mAnimatorView = animateView;
			
			mGiftImage 	= (ImageView) animateView.findViewById(R.id.iv_gift);
			mGiftNum		= (TextView) animateView.findViewById(R.id.tv_gift_number);

			final Point start = getStartPoint();
			final Point finish = getFinishPoint();

			if (start == null || finish == null) {
				return null;
			}

			AnimatorPath path = new AnimatorPath();
			path.moveTo(start.x, start.y);
			// Both control points are at (finish.x, start.y), so the path bends through that
			// corner: mostly sideways first, then vertically toward the finish.
			path.curveTo(finish.x, start.y, finish.x, start.y, finish.x, finish.y);

			ObjectAnimator locAn = ObjectAnimator.ofObject(this, "GiftLoc", new PathEvaluator(), path.getPoints().toArray());
			ObjectAnimator gift_anims_1_1 = ObjectAnimator.ofFloat(mGiftImage, "ScaleX", 1.0f, 0.5f);
			ObjectAnimator gift_anims_1_2 = ObjectAnimator.ofFloat(mGiftImage, "ScaleY", 1.0f, 0.5f);
			final AnimatorSet gift_anims_1 = new AnimatorSet();
			gift_anims_1.playTogether(locAn,gift_anims_1_1, gift_anims_1_2);
			gift_anims_1.setDuration(1000);
			gift_anims_1.addListener(new ShareGiftImageListener(this));

			final Animator numAnimator = createGitNumAnimator();
			if (numAnimator == null) {
				return null;
			}
			numAnimator.setDuration(800);
			numAnimator.addListener(new ShareGiftNumListener(this));

			if (mGiftNum != null) {
				mGiftNum.setText(String.format("+%d", getGiftNum()));
			}

			GameJoyAsyncMarkImageView imageView = (GameJoyAsyncMarkImageView) mGiftImage;
			if (imageView != null) {
				String url = getGiftImageUrl();
				if (!TextUtils.isEmpty(url)) {
					imageView.setAsyncImageUrl(url);
				} else {
					imageView.setImageResource(R.drawable.animation_flower_default);
				}
			}

			AnimatorSet set = new AnimatorSet();
			set.playSequentially(gift_anims_1, numAnimator);
			// The whole share sequence, flight plus number pop, waits 2000 ms before starting.
			set.setStartDelay(2000);
			return set;
		}

		/**
		 * @return 送礼物动画
		 */
		private Animator createSendGiftImageAnimation() {

			final Point start = getStartPoint();
			final Point finish = getFinishPoint();
			if (start == null || finish == null) {
				return null;
			}

			AnimatorPath path = new AnimatorPath();
			path.moveTo(start.x, start.y);
			
			// curveX is the horizontal midpoint, with integer division truncating toward zero, and
			// curveY is 100dp above the finish, clamped to 0. For example, start (100, 800),
			// finish (500, 600) at density 2 gives (300, 400).
			int curveX = finish.x + (start.x - finish.x)/2;
			int curveY = finish.y - dpToPx(100);
			if (curveY < 0)
				curveY = 0;
			
			path.curveTo(curveX, curveY, curveX, curveY, finish.x, finish.y);

			ObjectAnimator locAn 		= ObjectAnimator.ofObject(this, "GiftLoc", new PathEvaluator(), path.getPoints().toArray());
			ObjectAnimator gift_anims_1 	= ObjectAnimator.ofFloat(mGiftImage, "ScaleX", 0.8f, 1.0f);
			ObjectAnimator gift_anims_2 	= ObjectAnimator.ofFloat(mGiftImage, "ScaleY", 0.8f, 1.0f);

			AnimatorSet set = new AnimatorSet();
			set.playTogether(locAn, gift_anims_1, gift_anims_2);

			return set;
		}

		/**
		 * setter 礼物动画位置
		 */
		public void setGiftLoc(PathPoint val) {
			// The path values are applied as translation, so they are offsets from the icon's
			// laid-out position rather than absolute screen coordinates.
			mGiftImage.setTranslationX(val.x);
			mGiftImage.setTranslationY(val.y);
		}

		/**
		 * @return 飞出后，数字放大动画
		 */
		private Animator createGitNumAnimator() {
			// Doubles the number view on both axes; the callers set the duration and listeners.
			ObjectAnimator gift_num_anim1 = ObjectAnimator.ofFloat(mGiftNum, "ScaleX", 1.0f, 2.0f);

			ObjectAnimator gift_num_anim2 = ObjectAnimator.ofFloat(mGiftNum, "ScaleY", 1.0f, 2.0f);

			final AnimatorSet numAnimator = new AnimatorSet();
			numAnimator.playTogether(gift_num_anim1, gift_num_anim2);

			return numAnimator;
		}

		private int getAnimationType() {
			// Missing keys fall back to defaults: type 1, count 1 and level 0; the image URL and
			// the points have no default and may be null.
			return mBundle.getInt("KEY_ANIMATION_TYPE", 1);
		}

		private String getGiftImageUrl() {
			return mBundle.getString("KEY_GIFT_IMAGE_URL");
		}

		/**
		 * 礼物数量
		 */
		private int getGiftNum() {
			return mBundle.getInt("KEY_GIFT_NUM", 1);
		}

		/**
		 * 礼物等级
		 */
		private int getGiftLevel() {
			return mBundle.getInt("KEY_GIFT_LEVEL", 0);
		}

		/**
		 * @return 昵称
		 */
		private String getGiftSenderName() {
			String str = mBundle.getString("KEY_GIFT_SENDER_NAME");
			// A missing or empty sender name is replaced by a fixed placeholder name.
			if(str == null || str.length() == 0)
				return "未知用户";
			return str;
		}

		/**
		 * @return 图标动画的起点
		 */
		final Point getStartPoint() {
			// Returns null when the key is absent, and every path-based animation then returns
			// null, so no animator is created.
			Point pt = (Point) mBundle.getParcelable("KEY_ANIMATION_START_POINT");
			if (pt != null) {
				Log.i(TAG, "StartPt:" + pt.x + "," + pt.y);
			}
			return pt;
		}

		/**
		 * @return 图标动画的终点
		 */
		final Point getFinishPoint() {
			Point pt = (Point) mBundle.getParcelable("KEY_ANIMATION_FINISH_POINT");
			if (pt != null) {
				Log.i(TAG, "FinishPt:" + pt.x + "," + pt.y);
			}
			return pt;
		}
	}
}
