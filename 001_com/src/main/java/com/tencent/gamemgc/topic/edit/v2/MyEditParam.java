/*
 * Extends EditParam with the TopicContext so the topic survives a trip through a Bundle. toBundle
 * adds it under the key "topicContext" after the base fields, and fromBundle reads it back from
 * the same key.
 */
package com.tencent.gamemgc.topic.edit.v2;

import android.os.Bundle;

import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.star.home.edit.EditParam;

public class MyEditParam extends EditParam{
    public TopicContext topicContext;

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putParcelable("topicContext", topicContext);
        return bundle;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        topicContext = bundle.getParcelable("topicContext");
    }

}
