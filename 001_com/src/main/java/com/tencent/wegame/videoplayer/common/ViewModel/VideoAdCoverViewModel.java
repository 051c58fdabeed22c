/*
 * Creates an ad cover view from the builder's configured class and exposes it as the model's View.
 * Unlike most sibling models, it builds the view in init rather than in the constructor, so
 * getView returns null until init has run.
 */
package com.tencent.wegame.videoplayer.common.ViewModel;

import android.content.Context;
import android.view.View;

import com.tencent.wegame.videoplayer.common.IVideoController;
import com.tencent.wegame.videoplayer.common.VideoBaseViewModel;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoAdCover;

import java.lang.reflect.Constructor;

public class VideoAdCoverViewModel extends VideoBaseViewModel {

    private IVideoAdCover adCover;

    @Override
    public View getView() {
        return (View) adCover;
    }

    public VideoAdCoverViewModel(Context context, VideoBuilder builder, IVideoController controller) {
        super(context, builder, controller);
    }

    @Override
    public void init(VideoBuilder builder) {
        super.init(builder);
        // super.init runs before creation, and the cover is made only once because createAdCover
        // skips an existing instance.
        createAdCover(builder);
    }

    @Override
    public void release() {
        super.release();
    }

    private void createAdCover(VideoBuilder builder) {
        if (adCover == null) {
            try {
                @SuppressWarnings("unchecked")
                Constructor<IVideoAdCover> constructor = (Constructor<IVideoAdCover>) builder.adCoverViewClass.getDeclaredConstructor(Context.class);
                constructor.setAccessible(true);
                adCover = constructor.newInstance(mContext);
                adCover.setVideoBuilder(builder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
