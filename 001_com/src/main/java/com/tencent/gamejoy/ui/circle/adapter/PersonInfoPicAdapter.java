/*
 * Backs a picture grid of PicBaseData items: a PicData shows an image with its like count, its
 * description and an optional delete button, and an AddPicData shows only an add button. List
 * changes are made on the main thread: setList and addPic apply the change at once there and
 * otherwise post a runnable to a main-looper Handler. After each full update the
 * PersonInfoInterface listener gets View.VISIBLE when the list is empty and View.GONE otherwise. A
 * delete click passes the image id to TextClickListener, and showDeleteDialog builds the
 * confirmation dialog whose button listeners receive this adapter.
 */
package com.tencent.gamejoy.ui.circle.adapter;

import TelreZo.TImgItem;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.circle.component.PersonInfoPicPanel.AddPicData;
import com.tencent.gamejoy.ui.circle.component.PersonInfoPicPanel.PersonInfoInterface;
import com.tencent.gamejoy.ui.circle.component.PersonInfoPicPanel.PicBaseData;
import com.tencent.gamejoy.ui.circle.component.PersonInfoPicPanel.PicData;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom.Configuration;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoPicAdapter extends BaseAdapter
{
    /**
     * Live list of PicBaseData; getPicList returns this same list, so edits made through it do not
     * call notifyDataSetChanged.
     */
    List                        picList        = new ArrayList();
    private Context             context        = null;
    /**
     * Handler bound to the main looper, used to move list updates off background threads.
     */
    private Handler             mainHandler    = new Handler(Looper.getMainLooper());
    /**
     * Read during getView, so a change made through setDeletable appears only after the grid
     * rebinds.
     */
    private boolean             deletable      = false;
    PersonInfoInterface listener       = null;

    public PersonInfoPicAdapter(Context context, PersonInfoInterface listener)
    {
        this.context = context;
        this.listener = listener;
    }

    public List getPicList()
    {
        return this.picList;
    }

    public final void updateList(List data, boolean notify)
    {
        // The list is cleared and refilled, not replaced, so the caller's list is not kept; null
        // data leaves the list empty.
        picList.clear();
        if (null != data)
            picList.addAll(data);
        if (notify)
            super.notifyDataSetChanged();
        // The empty-state callback runs on every update, after the optional notify.
        if (0 == picList.size())
        {
            if (null != listener)
            {
                listener.onItemAction(View.VISIBLE);
            }
        }
        else
        {
            if (null != listener)
            {
                listener.onItemAction(View.GONE);
            }
        }
    }

    public void addPic(PicBaseData data)
    {
        // the list is only changed on the main thread
        if ((Looper.myLooper()) == (Looper.getMainLooper()))
        {
            // Inserts at index 1, so whatever sits at index 0 stays in front: [X, A, B] becomes
            // [X, new, A, B]. The list must already hold at least one item, or add throws
            // IndexOutOfBoundsException.
            picList.add(1, data);
            super.notifyDataSetChanged();
        }
        else
        {
            mainHandler.post(new AddPicRunnable(this, data));
        }

    }

    public void setList(final List data, final boolean notify)
    {
        // Follows the same thread rule as addPic: on the main thread the update runs at once,
        // otherwise a RefreshPicsRunnable carrying the data and the notify flag is posted.
        if ((Looper.myLooper()) == (Looper.getMainLooper()))
        {
            updateList(data, notify);
        }
        else
        {
            mainHandler.post(new RefreshPicsRunnable(this, data, notify));
        }
    }

    @Override
    public int getCount()
    {
        return picList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return picList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (null == convertView)
        {
            convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.personinfo_pic_item, parent, false);
        }
        PicBaseData data = (PicBaseData) getItem(position);
        if (null != data)
        {

            AsyncImageView headerPic = null;
            TextView picCount = null;
            TextView picNick = null;
            LinearLayout picL = null;
            ImageView delImg = null;
            Button addBtn = null;

            headerPic = (AsyncImageView) convertView.findViewById(R.id.picinfo_header_pic);
            picCount = (TextView) convertView.findViewById(R.id.picinfo_count);
            picNick = (TextView) convertView.findViewById(R.id.picinfo_nickname);
            picL = (LinearLayout) convertView.findViewById(R.id.personinfo_pic_linear);
            delImg = (ImageView) convertView.findViewById(R.id.person_pic_del);
            addBtn = (Button) convertView.findViewById(R.id.picinfo_header_add_pic_btn);

            // Resets the header image, count and nickname to defaults because convertView may have
            // shown another item.
            headerPic.setImageResource(R.drawable.default_person_pic_info);
            picCount.setText("0");
            picNick.setText("");

            if (data instanceof PicData)
            {
                TImgItem item = ((PicData) data).getItem();
                if (null != item)
                {
                    picL.setVisibility(View.VISIBLE);
                    picL.setBackgroundResource(R.drawable.personinfo_pic_gradient);
                    headerPic.setVisibility(View.VISIBLE);
                    // 88.5 × 157.5 dp, converted to pixels for this context, sets the clip size
                    // used to load the picture.
                    headerPic.getAsyncOptions().setClipSize(Tools.getPixFromDip(88.5f, context),
                            Tools.getPixFromDip(157.5f, context));
                    headerPic.setAsyncImageUrl(item.url);
					picCount.setVisibility(View.VISIBLE);
					picCount.setText(Integer.toString(item.likeNum));
					picNick.setVisibility(View.VISIBLE);
					picNick.setText(item.desc);
					addBtn.setVisibility(View.GONE);
					if (deletable) {
						delImg.setVisibility(View.VISIBLE);
					} else {
						delImg.setVisibility(View.GONE);
					}
					final String imageId = item.imgId;
					// A new listener is bound on each getView, so the delete button carries the id
					// of the picture it currently shows.
					delImg.setOnClickListener(new TextClickListener(this, imageId));
					convertView.setTag(data);
				}
			} else if (data instanceof AddPicData) {
				picL.setVisibility(View.GONE);
				addBtn.setVisibility(View.VISIBLE);
				headerPic.setVisibility(View.GONE);
				picNick.setVisibility(View.GONE);
				picCount.setVisibility(View.GONE);
				picCount.setText("");
				delImg.setVisibility(View.GONE);
				// The add tile clears the delete listener, so its hidden delete button holds no
				// picture id.
				delImg.setOnClickListener(null);
				convertView.setTag(data);
			}
		}
		return convertView;
	}

	public boolean isDeletable() {
		return deletable;
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}

	/**
	 * Builds a two-button confirmation dialog from string resources; the confirm listener receives
	 * this adapter, the image id and the dialog, and the cancel listener receives the adapter and
	 * the dialog.
	 */
	void showDeleteDialog(final String imageId) {
		Configuration conf = new Configuration();
		conf.title = context.getString(R.string.app_point);
		conf.message = context.getString(R.string.person_pic_del_str);
		conf.okButtonResIds[0] = R.string.str_ok;
		conf.cancelButtonResIds[0] = R.string.str_cancel;

		AlertDialogCustom cus = new AlertDialogCustom(context, R.style.dialog,
				conf);
		cus.showDoubleButton(new ConfirmDialogClickListener(this, imageId, cus),
				new CancelDialogClickListener(this, cus));
		cus.show();
	}
}
