/*
 * A RequestManager subclass whose methods return GlideRequest builders and GlideRequests managers
 * instead of the base types, so chained calls keep the narrower types. Each typed entry point
 * starts a builder through `as`, which is overridden here to construct GlideRequest directly. The
 * casts in the other methods rely on that. Request options are normalised to GlideOptions before
 * the superclass stores them.
 */
package com.zenrevel.tv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * 你可以使用Glide.with() 方法获取一个RequestManager对象， 这里提一下，with()方法的参数是Activity或Fragment(的context)。
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Options that are already GlideOptions are stored as given, so they are not wrapped a
        // second time.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            // Any other RequestOptions is copied into a fresh GlideOptions through `apply`, so the
            // stored default options are always a GlideOptions.
            super.setRequestOptions((new GlideOptions()).apply(options));
        }

    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // The superclass builds every typed request through this method, so creating GlideRequest
        // here is what makes the casts below succeed.
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }
    //将 资源的内容作为位图返回
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The superclass calls `as(Bitmap.class)`, which reaches the override above, so the
        // builder is already a GlideRequest and the cast only narrows the static type.
        return (GlideRequest)super.asBitmap();
    }
    //将资源的内容作为可绘制的对象返回
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest)super.asDrawable();
    }

    //将资源的内容作为文件返回
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest)super.asFile();
    }
    //将资源的内容作为 gif 返回
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest)super.asGif();
    }

    @Override
    public GlideRequest<File> download(Object model) {
        // The superclass chains downloadOnly and then load, so the result is a File request for
        // this model.
        return (GlideRequest)super.download(model);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest)super.downloadOnly();
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        // Each load overload starts from asDrawable, which is why all of them yield Drawable
        // requests whatever the source type.
        return (GlideRequest)super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest)super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest)super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest)super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest)super.load(resourceId);
    }

    @Override
    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest)super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest)super.load(string);
    }
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest)super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] bytes) {
        return (GlideRequest)super.load(bytes);
    }

    @Override
    public GlideRequests setDefaultRequestOptions(RequestOptions options) {
        // The superclass returns this same manager, so the cast is safe and the call can be
        // chained.
        return (GlideRequests)super.setDefaultRequestOptions(options);
    }

    @Override
    public GlideRequests applyDefaultRequestOptions(RequestOptions options) {
        return (GlideRequests)super.applyDefaultRequestOptions(options);
    }
}
