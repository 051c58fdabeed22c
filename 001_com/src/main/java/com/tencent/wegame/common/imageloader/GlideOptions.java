package com.tencent.wegame.common.imageloader;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options kept by {@link GlideRequests}; plain {@link RequestOptions} are applied
 * onto one of these.
 */
public final class GlideOptions extends RequestOptions {
}
