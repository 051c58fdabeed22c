/*
 * Avatar view built on an async image view. By default it crops images to an oval, shows a default
 * user icon and adds a pressed-state mask. Callers can switch to rounded corners, change the
 * default image, or set a blue or red VIP marker from a bit field. A size code then chooses the
 * marker's size and offset in dp.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.component.ui.widget.image.processor.ImageProcessor;
import com.tencent.component.ui.widget.image.processor.OvalProcessor;
import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.qqgame.chatgame.R;

public class AvatarImageView extends AsyncMarkImageView {

    /**
     * Shared by every instance, and reused whenever the requested radius equals 5, so that value
     * never allocates a processor.
     */
    private static final RoundCornerProcessor roundCornerProcessor = new RoundCornerProcessor(5.0f);
    private static final OvalProcessor ovalProcessor = new OvalProcessor();
	private Handler handler = new Handler(Looper.getMainLooper());
    private ImageProcessor imageProcessor;
    private int defaultAvatarRes;
    private volatile long loadToken;

    public AvatarImageView(Context context) {
		super(context);
        init(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOvalAvatar();
		setDefaultAvatar(R.drawable.chatplug_icon_user);
        setForeground(R.drawable.chatplug_selector_avatar_mask);// 设置点击变色
    }

    public void setVipIcon(int vip) {

        this.setVipFlags(vip, 0);
    }
/**
     * 显示Vip图标
     */
    public void setVipIconSmall(int vip) {
        this.setVipFlags(vip, 2);
    }

    public void setVipFlags(int vip, int size) {
        // Bit 0 means blue and bit 1 means red. Example: vip 3 sets both bits and blue wins, vip 2
        // gives red, and vip 0 hides the marker.
        this.applyVipMarker((vip & 0x01) == 1, (vip >> 1 & 0x01) == 1, size);
    }

    public void applyVipMarker(boolean isBlueVip, boolean isRedVip, int size) {
        if (isBlueVip) {

            this.setMarker(R.drawable.ic_vip_blue);
        } else if (isRedVip) {
            this.setMarker(R.drawable.ic_vip_red);
        } else {
            this.setMarker(null);
        }
        // The marker is placed at position code 4 and sized only when either flag is set.
        if (isBlueVip | isRedVip) {
            this.setMarkerPosition(4);
            this.setVipIconSize(size);
            this.setMarkerVisible(true);
        } else {
            this.setMarkerVisible(false);
        }

    }

    /**
     * Converts dp to pixels with the display density, truncating. Example: 17dp at density 1.5
     * gives 25.
     */
    private final int dpToPx(float dp, Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return (int) (dp * displayMetrics.density);
    }

    private void setVipIconSize(int size) {
        // Size 0 keeps the current marker size and only shifts it by 3dp. Codes 1, 2 and 3 give
        // 17, 10 and 25dp squares with 3, 1 and 4dp offsets. Any other code keeps 17 by 17 raw
        // pixels with a 3-pixel offset.
        if (size == 0) {
            this.setMarkerPaddingOffset(-this.dpToPx(3, this.getContext()), -this.dpToPx(3, this.getContext()));
        } else {
            int width = 17;
            int height = 17;
            int paddingLeft = 3;
            int paddingTop = 3;
            switch (size) {
                case 1:
                    width = this.dpToPx(17, this.getContext());
                    height = this.dpToPx(17, this.getContext());
                    paddingLeft = this.dpToPx(3, this.getContext());
                    paddingTop = this.dpToPx(3, this.getContext());
                    break;
                case 2:
                    width = this.dpToPx(10, this.getContext());
                    height = this.dpToPx(10, this.getContext());
                    paddingLeft = this.dpToPx(1, this.getContext());
                    paddingTop = this.dpToPx(1, this.getContext());
                    break;
                case 3:
                    width = this.dpToPx(25, this.getContext());
                    height = this.dpToPx(25, this.getContext());
                    paddingLeft = this.dpToPx(4, this.getContext());
                    paddingTop = this.dpToPx(4, this.getContext());
            }
            this.setMarkerSize(width, height);
            this.setMarkerPaddingOffset(-paddingLeft, -paddingTop);
        }
    }

	@Override
	public void setAsyncImageUrl(final String url) {
		loadToken = 0;
		super.setAsyncImageUrl(url);
    }

    private void setAsyncImageUrlInner(String url) {
		super.setAsyncImageUrl(url);

	}

    public void setRoundCornerRadius(float radius) {
        // A radius of 0 or less clears the processor, and 5 reuses the shared one. An existing
        // private round-corner processor is updated in place; otherwise a new one is made.
        // Example: radius 8 after 5 creates a new processor, and a later radius 10 changes that
        // same one.
        if (radius <= 0) {
            imageProcessor = null;
        } else if (radius == roundCornerProcessor.getRadius()) {
            imageProcessor = roundCornerProcessor;
        } else if (imageProcessor != null && imageProcessor instanceof RoundCornerProcessor && imageProcessor != roundCornerProcessor) {
            RoundCornerProcessor processor = (RoundCornerProcessor) imageProcessor;
            processor.setRadius(radius);
        } else {
            imageProcessor = new RoundCornerProcessor(radius);
        }
        setImageProcessor(imageProcessor);
    }

    public void setOvalAvatar() {
        imageProcessor = ovalProcessor;
        setImageProcessor(imageProcessor);
    }

    public void setDefaultAvatar(int defaultAvatar) {
        // An unchanged id does nothing, and since the field starts at 0, a first call with 0 also
        // does nothing. For id 0 the int overload of the base setter is used instead of loading a
        // drawable.
        if (this.defaultAvatarRes != defaultAvatar) {
            if (defaultAvatar != 0) {
                Drawable newInstance = getResources().getDrawable(defaultAvatar);
                setAsyncDefaultImage(newInstance);
            } else {
                setAsyncDefaultImage(defaultAvatar);
            }
            this.defaultAvatarRes = defaultAvatar;
        }
    }

}
