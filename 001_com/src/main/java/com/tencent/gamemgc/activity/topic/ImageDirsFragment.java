/*
 * Sliding list of image directories shown inside the chooser. The host calls show or hide to set
 * the state before it commits the fragment transaction. onCreateAnimation attaches
 * DirAnimationListener, which reports onShown or onHidden when the animation ends according to
 * that state, then resets the state to NORMAL. Tapping a row flags that directory as the only
 * selected one and asks an ImageChooseActivity host to hide the list, and the host's onHidden then
 * refreshes the grid. imageDirs is the host's list by reference, so the flags set here are the
 * ones updateGrid reads.
 */
package com.tencent.gamemgc.activity.topic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import com.tencent.gamejoy.R;

import java.util.ArrayList;
import java.util.List;

public class ImageDirsFragment extends Fragment {

	public interface Listener {
		void onHidden();
		void onShown();
	}

	enum STATE {
		HIDDING, SHOWING, NORMAL
	}

	/**
	 * Set by show and hide, read and cleared when the animation ends.
	 */
	STATE state = STATE.NORMAL;
	CommonAdapter<ImageDir> adapter;
	View expandView;
	Listener listener;
	/**
	 * An empty list until newInstance or setImageDirs supplies the host's list.
	 */
	List<ImageDir> imageDirs = new ArrayList<ImageDir>();
	private ListView dirListView;
	private Context context;

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mgc_choose_imagedir_expand, container, false);
		dirListView = (ListView) view.findViewById(R.id.list_photo_dir);
		// context was stored in onAttach, which runs before onCreateView.
		adapter = new ImageDirListAdapter(this, context, imageDirs, R.layout.mgc_listitem_choose_imagedir);
		dirListView.setAdapter(adapter);
		dirListView.setOnItemClickListener(new DirItemClickListener(this));
		return view;
	}

	public static ImageDirsFragment newInstance(Context context, List<ImageDir> imageDirs, Listener listener) {
		// The directories and listener go straight into fields.
		ImageDirsFragment dirsFragment = new ImageDirsFragment();
		dirsFragment.setImageDirs(imageDirs);
		dirsFragment.setListener(listener);

		return dirsFragment;
	}

	private void setContext(Context context) {
		this.context = context;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		setContext(activity);
	}

	public void setImageDirs(List<ImageDir> imageDirs) {
		this.imageDirs = imageDirs;
		// Before onCreateView the adapter does not exist yet, and onCreateView builds it from this
		// list.
		if (adapter != null) {
			adapter.setData(imageDirs);
		}
	}

	public void hide() {
		state = STATE.HIDDING;
	}

	public void show() {
		state = STATE.SHOWING;
	}

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		// If the parent supplies no animation, the nextAnim resource is loaded, which is one of
		// the slide animations the host set on the transaction.
		Animation animation = super.onCreateAnimation(transit, enter, nextAnim);

        if (animation == null && nextAnim != 0) {
          animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        }
       
        // Without this listener onHidden would never fire, and the host would not collapse the
        // area or refresh the grid.
        if (animation != null) {
          animation.setAnimationListener(new DirAnimationListener(this));
        }
        
		return animation;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		expandView = getActivity().findViewById(R.id.photo_dir_expand_area);
	}

	/**
	 * 目录列表：封面、目录名、图片数和选中标记
	 */
	private static class ImageDirListAdapter extends CommonAdapter<ImageDir> {
		private final ImageDirsFragment fragment;

		ImageDirListAdapter(ImageDirsFragment fragment, Context context, List<ImageDir> dirs, int itemLayoutId) {
			super(context, dirs, itemLayoutId);
			this.fragment = fragment;
		}

		@Override
		public void bindViewHolder(ViewHolder viewHolder, ImageDir dir, int position) {
			com.tencent.component.ui.widget.image.AsyncImageView cover = viewHolder.getView(R.id.img_dir_cover);
			cover.getAsyncOptions().setClipSize(200, 200);
			// The cover is the directory's newest image, as chosen by ImageScanner.
			cover.setAsyncImageUrl(PreviewImageActivity.toFileUri(dir.getCoverPath()));
			cover.setAsyncDefaultImage(R.drawable.mgc_default_pic);
			((android.widget.TextView) viewHolder.getView(R.id.txt_dir_name)).setText(dir.getDirName());
			((android.widget.TextView) viewHolder.getView(R.id.txt_dir_count)).setText(dir.getFileCount() + "张");
			// INVISIBLE keeps the mark's space, so rows stay aligned whether or not they are
			// selected.
			viewHolder.getView(R.id.img_dir_selected).setVisibility(dir.isSelected() ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * 选中一个目录后收起列表，页面在收起时按选中目录刷新
	 */
	private static class DirItemClickListener implements android.widget.AdapterView.OnItemClickListener {
		private final ImageDirsFragment fragment;

		DirItemClickListener(ImageDirsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
			// The clicked position becomes the only selected directory, and every other flag is
			// cleared.
			for (int i = 0; i < fragment.imageDirs.size(); i++) {
				fragment.imageDirs.get(i).setSelected(i == position);
			}
			fragment.adapter.notifyDataSetChanged();
			// The list only hides itself when its host is ImageChooseActivity.
			if (fragment.getActivity() instanceof ImageChooseActivity) {
				ImageChooseActivity.hideDirFragmentOf((ImageChooseActivity) fragment.getActivity(), fragment);
			}
		}
	}

	/**
	 * 收起动画结束后通知onHidden，展开动画结束后通知onShown
	 */
	private static class DirAnimationListener implements Animation.AnimationListener {
		private final ImageDirsFragment fragment;

		DirAnimationListener(ImageDirsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// The state is read before it is reset, so an animation that ends without a prior show
			// or hide reports nothing. For example, after hide the slide-out ends with HIDDING and
			// onHidden fires.
			STATE state = fragment.state;
			fragment.state = STATE.NORMAL;
			if (fragment.listener == null) {
				return;
			}
			if (state == STATE.HIDDING) {
				fragment.listener.onHidden();
			} else if (state == STATE.SHOWING) {
				fragment.listener.onShown();
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}
}
