package com.zenrevel.tv;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * glide 简化集成
 */
@GlideModule
public final class WLAppGlideModule extends AppGlideModule {


}
