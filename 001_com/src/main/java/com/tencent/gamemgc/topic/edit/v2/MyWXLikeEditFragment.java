/*
 * An editor fragment that reads the TopicContext from its MyEditParam and sends report events
 * through TopicReportHelper. One event is sent when the fragment resets and one when the keyboard
 * height changes, each after the base class has handled the event.
 */
package com.tencent.gamemgc.topic.edit.v2;

import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TopicReportHelper;
import com.tencent.gamemgc.common.EnumTranslation;
import com.tencent.gamemgc.star.home.edit.WindowEditFragment;

public class MyWXLikeEditFragment extends WindowEditFragment {
    @Override
    protected Class<?> getFragmentClass() {
        return MyEditParam.class;
    }


    /**
     * getParam() must be a MyEditParam, which every Param in this package extends, or the cast
     * throws.
     */
    protected TopicContext loadArguments(){
        MyEditParam param = (MyEditParam) getParam();
        return param.topicContext;
    }


    @Override
    protected void onReset() {
        super.onReset();
        new TopicReportHelper(loadArguments()).takePhoto();
    }

    @Override
    protected void onKeyboardHeightChanged(int height) {
        super.onKeyboardHeightChanged(height);
        // The height is looked up as a TakePhotoResult value through
        // EnumTranslation.getEnumByValue before it is reported.
        new TopicReportHelper(loadArguments()).takePhotoResult( EnumTranslation.getEnumByValue(TopicReportHelper.TakePhotoResult.class,height));
    }
}
