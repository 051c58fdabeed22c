/*
 * Backs a photo-picker grid: it holds the image list, an optional camera tile at position 0, and
 * the current selection, where each picked image keeps its 1-based pick order. With grouping on,
 * setImages rebuilds the list with placeholder items so that each time group starts a fresh row
 * with a date cell and a blank cell. getItemViewType maps each position to one of five view types.
 * getView inflates the matching layout and binds it through ViewHolder, which reads multiSelect,
 * selectedImages and checkClickListener from the adapter. toggleSelection, restoreSelection and
 * setSelectedImages change the selection that bindImage later draws.
 */
package com.tencent.gamejoy.photopicker;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.photopicker.photoview.ImgUri;
import com.tencent.wegame.common.imageloader.WGImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ImageGridAdapter extends BaseAdapter {

    private Context context;

    private boolean showCamera = true;

    private boolean multiSelect;
    private boolean groupByTime = false;

    private List<ImgUri> images = new ArrayList<ImgUri>();

    /**
     * Final so that toggleSelection can lock on it; each entry's selectedOrder is its 1-based
     * place in the pick sequence.
     */
    private final List<ImgUri> selectedImages                       = new ArrayList<ImgUri>();

    private int             itemWidth;
    private View.OnClickListener checkClickListener;

    private int columns;

    public ImageGridAdapter(Context context, boolean showCamera, int cols) {
        this.context = context;
        this.showCamera = showCamera;
        // Subtracts a 3px gap between each pair of columns, then divides by the column count; for
        // example, a width of 1080 with 4 columns gives (1080 - 9) / 4 = 267.
        this.itemWidth = (int) (getScreenWidth(context) - (cols - 1) * 3f) / cols;
        columns = cols;
    }


    public static int getScreenWidth(Context ctx){
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public void setGroupByTime(boolean b){
        groupByTime = b;
    }

    public boolean getGroupByTime(){
        return groupByTime;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setCheckClickListener(View.OnClickListener listener) {
        this.checkClickListener = listener;
    }

    /**
     * groupByTime is read here, so it must be set before this call to take effect; a null or empty
     * list empties the current list instead.
     */
    public void setImages(List<ImgUri> images) {
        if (null != images && images.size() > 0) {
            if (groupByTime){
                this.images = this.buildGroupedList(images);
           } else {
                this.images = images;
            }
        } else {
            this.images.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Needs columns to be non-zero for the modulo. Keys are the leftTime values, so an image whose
     * leftTime was seen earlier gets no new header, even when the two are not next to each other.
     */
    private List<ImgUri> buildGroupedList(List<ImgUri> images){
        Set<String> keySet = new HashSet<String>();
        List<ImgUri> list = new ArrayList<ImgUri>();
        if (images != null && images.size() > 0){
            for (ImgUri img : images) {
                if (!keySet.contains(img.leftTime)) {
                    keySet.add(img.leftTime);

                    //右侧空白
                    int diff = list.size()%columns;
                    // A non-zero remainder means the last row is partly filled. For example, with
                    // 4 columns and 5 items so far, 3 padding cells bring the size to 8, so the
                    // date cell lands in column 0.
                    if (diff != 0){
                        int spaceNum = columns-diff;
                        for (int i=0; i<spaceNum; i++){
                            ImgUri dummyImg = new ImgUri("0", "");
                            dummyImg.isRightNormalEmpty = true;
                            list.add(dummyImg);
                        }
                    }

                    //日期占位
                    ImgUri dummyImg = new ImgUri("0", "");
                    // The date cell and the blank cell after it take the first two columns of the
                    // group's row, so the group's images start in column 2.
                    dummyImg.isLeftTime = true;
                    dummyImg.leftTime = img.leftTime;
                    list.add(dummyImg);

                    //右侧空白
                    ImgUri dummyImg2 = new ImgUri("0", "");
                    dummyImg2.isRightEmpty = true;
                    list.add(dummyImg2);
                }
                list.add(img);
            }
        }
        return list;
    }

    /**
     * Selected paths are matched against the adapter's own list without regard to case, and the
     * stored order is copied onto the adapter's instance; paths not in the list are dropped. A
     * null list throws in the for-each.
     */
    public void restoreSelection(List<ImgUri> imgUriList) {
        this.selectedImages.clear();
        for (ImgUri temp : imgUriList) {
            ImgUri img = findImageByPath(temp.image);
            if (null != img) {
                img.selectedOrder = temp.selectedOrder;
                this.selectedImages.add(img);
            }
        }

        // Refreshes only when at least one path matched.
        if (this.selectedImages.size() > 0) {
            this.notifyDataSetChanged();
        }
    }

    private ImgUri findImageByPath(String path) {
        if (null != images && images.size() > 0) {
            for (ImgUri img : images) {
                if (img.image.equalsIgnoreCase(path)) {
                    return img;
                }
            }
        }
        return null;
    }

    public void setShowCamera(boolean showCamera) {
        if (this.showCamera == showCamera) return;

        this.showCamera = showCamera;
        notifyDataSetChanged();
    }

    public boolean getShowCamera(){
        return this.showCamera;
    }

    public List<ImgUri> getImages(){
        return this.images;
    }

    /**
     * Copies the entries into the final list and leaves their selectedOrder as given; a null
     * argument keeps the old selection but still refreshes.
     */
    public void setSelectedImages(ArrayList<ImgUri> selectedImages) {
        if (null != selectedImages) {
            this.selectedImages.clear();
            this.selectedImages.addAll(selectedImages);
        }
        notifyDataSetChanged();
    }

    /**
     * Looks for an existing entry by image path. A new pick gets order = new size, so the third
     * pick gets 3. A null argument does nothing and does not refresh.
     */
    public void toggleSelection(ImgUri data) {
        synchronized (this.selectedImages) {
            if (null != data) {
                int index = -1;
                for (int i = 0; i < selectedImages.size(); i++) {
                    ImgUri img = selectedImages.get(i);
                    if (TextUtils.equals(data.image, img.image)) {
                        index = i;
                        break;
                    }
                }

                if (-1 == index) {
                    this.selectedImages.add(data);
                    data.selectedOrder = this.selectedImages.size();
                } else {
                    // Remaining orders above the removed one move down by one, so orders 1, 2 and
                    // 3 with 2 removed become 1 and 2.
                    this.selectedImages.remove(data);
                    int deletedIndex = data.selectedOrder;
                    data.selectedOrder = 0;
                    for (ImgUri img : this.selectedImages) {
                        if (img.selectedOrder > deletedIndex) {
                            img.selectedOrder -= 1;
                        }
                    }
                }
                this.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        // The camera tile takes one extra position ahead of the images.
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return getImageAt(position);
    }

    /**
     * The camera item is a fresh placeholder on each call; with the camera shown, image indices
     * are shifted back by one.
     */
    public ImgUri getImageAt(int index){
        if (showCamera) {
            if (0 == index) {
                ImgUri data = new ImgUri("0", "");
                data.isCamera = true;
                return data;
            } else {
                return this.images.get(index - 1);
            }
        } else {
            return this.images.get(index);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Types are 0 camera, 1 image, 2 date, 3 blank after a date, and 4 row padding. With the
     * camera shown, every position but 0 reports 1, whatever its flags.
     */
    @Override
    public int getItemViewType(int position) {
        if (showCamera) {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }else{
            ImgUri img = getImageAt(position);
            if (img.isLeftTime){
                return 2;
            } else if (img.isRightEmpty){
                return 3;
            } else if (img.isRightNormalEmpty){
                return 4;
            } else {
                return 1;
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must be larger than the highest type returned above, 4, so that view recycling keeps a
        // separate pool for each type.
        return 5;
    }

    @Override
    public View getView(int i, View v, ViewGroup g) {
        int viewType = getItemViewType(i);
        ViewHolder holder = null;
        // Camera (0) and blank (3) views get no holder, so a recycled view is only given a holder
        // when its tag is a ViewHolder.
        if (v == null) {
            if (viewType == 0) {
                v = LayoutInflater.from(context).inflate(R.layout
                        .image_select_camera_item, g, false);
            } else if (viewType == 2) {
                v = LayoutInflater.from(context).inflate(R.layout
                        .image_select_left_time_item, g, false);
                holder = new ViewHolder(v);
            } else if (viewType == 3) {
                v = LayoutInflater.from(context).inflate(R.layout
                        .image_select_right_empty_item, g, false);
            } else if (viewType == 4) {
                v = LayoutInflater.from(context).inflate(R.layout
                        .image_select_normal_empty_item, g, false);
                holder = new ViewHolder(v);
            } else{
                v = LayoutInflater.from(context).inflate(R.layout
                        .image_select_normal_item, g, false);
                holder = new ViewHolder(v);
            }
        } else {
            Object tagObj = v.getTag();
            if (tagObj != null && (tagObj instanceof ViewHolder)) {
                holder = (ViewHolder) v.getTag();
            }
        }

        // Only image and date cells are bound; padding cells keep a holder but show their layout
        // as inflated.
        if (holder != null && viewType == 1) {
            holder.bindImage(this.getImageAt(i));
        }
        if (holder != null && viewType == 2) {
            holder.bindTime(this.getImageAt(i));
        }
        return v;
    }

    class ViewHolder {
        ImageView imageView;
        TextView checkmark;
        View mask;
        TextView timeText;
        View gifTag;

        /**
         * The listener is attached when the holder is built, so setCheckClickListener only reaches
         * views created after it is called.
         */
        ViewHolder(View root) {
            imageView = (ImageView) root.findViewById(R.id.image);

            checkmark = (TextView) root.findViewById(R.id.checkmark);
            if (null != checkmark) {
                checkmark.setOnClickListener(checkClickListener);
            }

            mask = root.findViewById(R.id.mask);

            timeText = (TextView) root.findViewById(R.id.time_text);

            gifTag = root.findViewById(R.id.gif_tag);

            root.setTag(this);
        }

        void bindTime(ImgUri item){
            if (null != item && timeText != null) {
                timeText.setText(item.leftTime);
            }
        }

        void bindImage(ImgUri item) {
            if (null != item) {
                if (gifTag != null){
                    gifTag.setVisibility(item.isGif ? View.VISIBLE : View.GONE);
                }
                if (multiSelect) {
                    checkmark.setVisibility(View.VISIBLE);
                    // The tag lets the click listener find out which item's checkmark was tapped.
                    checkmark.setTag(item);
                    boolean checked = false;
                    // A path match against the selection decides the checked state, and the
                    // displayed number is that selection entry's order. The item's isSelected flag
                    // is also updated to match.
                    for (ImgUri img : selectedImages) {
                        if (TextUtils.equals(item.image, img.image)) {
                            checked = true;
                            checkmark.setText(img.selectedOrder + "");
                            checkmark.setBackgroundResource(R.drawable.img_choose_select);
                            mask.setVisibility(View.VISIBLE);
                            item.isSelected = true;
                            break;
                        }
                    }

                    if (!checked) {
                        checkmark.setBackgroundResource(R.drawable.img_choose_normal);
                        checkmark.setText("");
                        mask.setVisibility(View.GONE);
                        item.isSelected = false;
                    }
                } else {
                    checkmark.setVisibility(View.GONE);
                }

                File imgFile = new File(item.image);
                if (imgFile.exists()){
                    WGImageLoader.displayImage("file://" + item.image, imageView, R.drawable.mis_default_error);
                } else {
                    imageView.setImageResource(R.drawable.mis_default_error);
                }
            }
        }
    }

}
