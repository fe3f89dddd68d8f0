package com.zenrevel.tv;

import com.bumptech.glide.module.AppGlideModule;

/**
 * glide 简化集成
 */
public final class WLAppGlideModule extends AppGlideModule {


}
