/*
 * Adds per-request option setters to Glide's RequestBuilder so that a load can be set up and
 * started in one chain. The inherited builder methods are overridden only to narrow their return
 * type to GlideRequest, by casting the parent's result. Each option setter takes the builder's
 * mutable options. If those are already a GlideOptions, it calls the matching setter on them.
 * Otherwise it first copies the current RequestOptions into a fresh GlideOptions. Either way, it
 * stores the result back in the inherited requestOptions field and returns this builder, so
 * setters change the builder itself and clone() gives a separate one to configure.
 */
package com.zenrevel.tv;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A {@link RequestBuilder} whose option methods apply {@link GlideOptions} and return this request.
 *
 * @param <TranscodeType> The type of resource that will be delivered for the request.
 */
@SuppressWarnings({"unused", "deprecation"})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  // Copy constructor used by getDownloadOnlyRequest below. It builds a request for a different
  // transcode class that starts from the other builder's state.
  GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  // Constructor for a new request bound to a Glide instance, its RequestManager and a Context.
  // TranscodeType fixes the type of resource the request finally delivers.
  GlideRequest(Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  // Hands the options to the parent. Afterwards the stored options may be a plain RequestOptions
  // rather than a GlideOptions, which is why each setter below tests the type before casting.
  @Override
  public GlideRequest<TranscodeType> apply(RequestOptions requestOptions) {
    return (GlideRequest<TranscodeType>) super.apply(requestOptions);
  }

  // The cast narrows the parent's return type so that a chain such as transition(...).centerCrop()
  // compiles. It depends on the parent returning this builder.
  @Override
  public GlideRequest<TranscodeType> transition(
      TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  // Unlike addListener below, this sets the request's listener in place of any given earlier. It
  // uses the same narrowing cast as above.
  @Override
  public GlideRequest<TranscodeType> listener(
      RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.listener(requestListener);
  }

  // Adds a listener alongside those already set instead of replacing them.
  @Override
  public GlideRequest<TranscodeType> addListener(
      RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.addListener(requestListener);
  }

  // The parent calls this hook when it needs a download-only request. The new builder takes this
  // request's state through the copy constructor and switches the transcode type to File. The
  // inherited DOWNLOAD_ONLY_OPTIONS are applied after the copy, so they are layered on top of the
  // copied options.
  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    return new GlideRequest<>(File.class, this)
        .apply(DOWNLOAD_ONLY_OPTIONS);
  }

  // Takes a whole request to run in place of this one if it fails. This differs from
  // error(Drawable) and error(int) further down, which only set an image through the options.
  @Override
  public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> requestBuilder) {
    return (GlideRequest<TranscodeType>) super.error(requestBuilder);
  }

  // The given request runs as a thumbnail, shown until the full request finishes.
  @Override
  public GlideRequest<TranscodeType> thumbnail(
      RequestBuilder<TranscodeType> requestBuilder) {
    return (GlideRequest<TranscodeType>) super.thumbnail(requestBuilder);
  }

  // Java allows @SafeVarargs only on methods that cannot be overridden, such as final ones, so
  // this override has to stay final.
  @Override
  @SafeVarargs
  public final GlideRequest<TranscodeType> thumbnail(
      RequestBuilder<TranscodeType>... requestBuilders) {
    return (GlideRequest<TranscodeType>) super.thumbnail(requestBuilders);
  }

  // Builds the thumbnail from this same request at a fraction of the target size. For example,
  // 0.25f on a 400x400 target gives 100x100.
  @Override
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  // Each load overload sets the model, meaning the source to load, on this builder and returns it
  // cast. Object accepts any model that Glide has a registered loader for, while the typed
  // overloads below cover common sources.
  @Override
  public GlideRequest<TranscodeType> load(Object model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  public GlideRequest<TranscodeType> load(Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @Override
  public GlideRequest<TranscodeType> load(Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> load(String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @Override
  public GlideRequest<TranscodeType> load(Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @Override
  public GlideRequest<TranscodeType> load(File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  // An Integer here is read as an Android resource id.
  @Override
  public GlideRequest<TranscodeType> load(Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  // Kept deprecated to match the parent. The class-level suppression covers the warnings that
  // calling it raises.
  @Override
  @Deprecated
  public GlideRequest<TranscodeType> load(URL url) {
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  // The bytes hold encoded image data to decode.
  @Override
  public GlideRequest<TranscodeType> load(byte[] bytes) {
    return (GlideRequest<TranscodeType>) super.load(bytes);
  }

  // Returns a separate builder of the same type, so one configured request can serve as a template
  // for several loads. The setters assign to the builder's own field, so configure the copy, not
  // the template.
  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }

  /**
   * @see RequestOptions#sizeMultiplier(float)
   */
  public GlideRequest<TranscodeType> sizeMultiplier(float value) {
    // Pattern shared by every option setter below. getMutableOptions() supplies the options this
    // builder may change. When those are already a GlideOptions, the setter is called on them
    // directly and the result is stored back in the inherited requestOptions field.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).sizeMultiplier(value);
    } else {
      // Otherwise the current options are copied into a fresh GlideOptions first, so settings made
      // earlier, for example through apply(RequestOptions), carry over. Trace: after
      // apply(plainOptions), sizeMultiplier(0.5f) takes this branch, and the value it stores is
      // what later setters test for GlideOptions.
      requestOptions = new GlideOptions().apply(requestOptions).sizeMultiplier(value);
    }

    // Returning this rather than a new builder lets calls chain. It also means every setter
    // changes this request in place.
    return this;
  }

  /**
   * @see RequestOptions#useAnimationPool(boolean)
   */
  public GlideRequest<TranscodeType> useAnimationPool(boolean value) {
    // Same two-branch pattern as sizeMultiplier; only the option being set differs.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).useAnimationPool(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).useAnimationPool(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#useUnlimitedSourceGeneratorsPool(boolean)
   */
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean value) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).useUnlimitedSourceGeneratorsPool(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).useUnlimitedSourceGeneratorsPool(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#onlyRetrieveFromCache(boolean)
   */
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean value) {
    // With true, the load is expected to be served only from caches, and nothing is fetched from
    // the source.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).onlyRetrieveFromCache(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).onlyRetrieveFromCache(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#diskCacheStrategy(DiskCacheStrategy)
   */
  public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
    // DiskCacheStrategy chooses which data, source or decoded, this load writes to and reads from
    // the disk cache.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).diskCacheStrategy(strategy);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).diskCacheStrategy(strategy);
    }

    return this;
  }

  /**
   * @see RequestOptions#priority(Priority)
   */
  public GlideRequest<TranscodeType> priority(Priority value) {
    // Priority orders this load against the other loads that Glide has queued.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).priority(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).priority(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#placeholder(Drawable)
   */
  public GlideRequest<TranscodeType> placeholder(Drawable value) {
    // Drawable shown while the load runs. The int overload below takes a resource id instead.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).placeholder(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).placeholder(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#placeholder(int)
   */
  public GlideRequest<TranscodeType> placeholder(int value) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).placeholder(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).placeholder(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#fallback(Drawable)
   */
  public GlideRequest<TranscodeType> fallback(Drawable value) {
    // A fallback differs from an error image: it is shown when the model passed to load is null.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).fallback(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).fallback(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#fallback(int)
   */
  public GlideRequest<TranscodeType> fallback(int value) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).fallback(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).fallback(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#error(Drawable)
   */
  public GlideRequest<TranscodeType> error(Drawable value) {
    // Image shown when the load fails, kept in the options rather than run as a separate request.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).error(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).error(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#error(int)
   */
  public GlideRequest<TranscodeType> error(int value) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).error(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).error(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#theme(Resources.Theme)
   */
  public GlideRequest<TranscodeType> theme(Resources.Theme value) {
    // Theme used when resolving drawable resources for this request.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).theme(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).theme(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#skipMemoryCache(boolean)
   */
  public GlideRequest<TranscodeType> skipMemoryCache(boolean value) {
    // With true, the result is kept out of the in-memory cache. Disk caching is controlled
    // separately through diskCacheStrategy.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).skipMemoryCache(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).skipMemoryCache(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#override(int)
   */
  public GlideRequest<TranscodeType> override(int value) {
    // A single value asks for a square target, so override(300) requests 300x300 pixels.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).override(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).override(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#override(int, int)
   */
  public GlideRequest<TranscodeType> override(int width, int height) {
    // Width and height of the target in pixels. They are used instead of the measured size of the
    // view the request is loaded into.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).override(width, height);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).override(width, height);
    }

    return this;
  }

  /**
   * @see RequestOptions#signature(Key)
   */
  public GlideRequest<TranscodeType> signature(Key value) {
    // The signature key is mixed into cache keys, so changing it makes results cached under the
    // old key miss.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).signature(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).signature(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#timeout(int)
   */
  public GlideRequest<TranscodeType> timeout(int value) {
    // The value is passed to the options unchanged; no range check happens here.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).timeout(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).timeout(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#optionalCenterCrop()
   */
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    // Optional transforms differ from the plain ones: they are skipped, instead of failing, for
    // resource types that have no matching transformation.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterCrop();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalCenterCrop();
    }

    return this;
  }

  /**
   * @see RequestOptions#centerCrop()
   */
  public GlideRequest<TranscodeType> centerCrop() {
    // Crops to fill the target. The next call to a shaping setter replaces this choice rather than
    // adding to it.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).centerCrop();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).centerCrop();
    }

    return this;
  }

  /**
   * @see RequestOptions#centerInside()
   */
  public GlideRequest<TranscodeType> centerInside() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).centerInside();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).centerInside();
    }

    return this;
  }

  /**
   * @see RequestOptions#optionalCenterInside()
   */
  public GlideRequest<TranscodeType> optionalCenterInside() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterInside();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalCenterInside();
    }

    return this;
  }

  /**
   * @see RequestOptions#fitCenter()
   */
  public GlideRequest<TranscodeType> fitCenter() {
    // Scales the whole image to fit inside the target while keeping its aspect ratio.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).fitCenter();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).fitCenter();
    }

    return this;
  }

  /**
   * @see RequestOptions#optionalFitCenter()
   */
  public GlideRequest<TranscodeType> optionalFitCenter() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalFitCenter();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalFitCenter();
    }

    return this;
  }

  /**
   * @see RequestOptions#circleCrop()
   */
  public GlideRequest<TranscodeType> circleCrop() {
    // Crops the image to a circle; the optional variant below is skipped where it cannot apply.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).circleCrop();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).circleCrop();
    }

    return this;
  }

  /**
   * @see RequestOptions#optionalCircleCrop()
   */
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalCircleCrop();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalCircleCrop();
    }

    return this;
  }

  /**
   * @see RequestOptions#transform(Transformation)
   */
  public GlideRequest<TranscodeType> transform(Transformation<Bitmap> value) {
    // Applies a Bitmap transformation. The Class overload further down targets another resource
    // class.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).transform(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).transform(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#transforms(Transformation[])
   */
  public GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... values) {
    // Several Bitmap transformations are combined and applied in the order given.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).transforms(values);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).transforms(values);
    }

    return this;
  }

  /**
   * @see RequestOptions#transform(Class, Transformation)
   */
  public <T> GlideRequest<TranscodeType> transform(Class<T> clazz,
      Transformation<T> value) {
    // Registers the transformation for the given resource class only, so it runs when the decoded
    // resource is of that class.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).transform(clazz, value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).transform(clazz, value);
    }

    return this;
  }

  /**
   * @see RequestOptions#optionalTransform(Transformation)
   */
  public GlideRequest<TranscodeType> optionalTransform(Transformation<Bitmap> value) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalTransform(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#optionalTransform(Class, Transformation)
   */
  public <T> GlideRequest<TranscodeType> optionalTransform(Class<T> clazz,
      Transformation<T> value) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalTransform(clazz, value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(clazz, value);
    }

    return this;
  }

  /**
   * @see RequestOptions#dontTransform()
   */
  public GlideRequest<TranscodeType> dontTransform() {
    // Removes transformations, including any set by earlier calls such as centerCrop. Call order
    // therefore matters.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).dontTransform();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).dontTransform();
    }

    return this;
  }

  /**
   * @see RequestOptions#dontAnimate()
   */
  public GlideRequest<TranscodeType> dontAnimate() {
    // Turns off animated transitions and animated resources for this load.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).dontAnimate();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).dontAnimate();
    }

    return this;
  }

  /**
   * @see RequestOptions#set(Option, Object)
   */
  public <T> GlideRequest<TranscodeType> set(Option<T> option, T value) {
    // Sets a typed Option, the general route for settings that have no method of their own here. T
    // ties the value's type to the option's type.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).set(option, value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).set(option, value);
    }

    return this;
  }

  /**
   * @see RequestOptions#decode(Class)
   */
  public GlideRequest<TranscodeType> decode(Class<?> clazz) {
    // Fixes the resource class that the source is decoded into.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).decode(clazz);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).decode(clazz);
    }

    return this;
  }

  /**
   * @see RequestOptions#encodeFormat(Bitmap.CompressFormat)
   */
  public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
    // The format is used when decoded bitmaps are encoded for the disk cache.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).encodeFormat(format);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).encodeFormat(format);
    }

    return this;
  }

  /**
   * @see RequestOptions#encodeQuality(int)
   */
  public GlideRequest<TranscodeType> encodeQuality(int value) {
    // Paired with encodeFormat. Bitmap.compress takes a quality from 0 to 100.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).encodeQuality(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).encodeQuality(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#frame(long)
   */
  public GlideRequest<TranscodeType> frame(long value) {
    // Chooses which frame of a video model to decode.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).frame(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).frame(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#downsample(DownsampleStrategy)
   */
  public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
    // The downsample strategy decides how the source is scaled down during decoding to fit the
    // target size.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).downsample(strategy);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).downsample(strategy);
    }

    return this;
  }

  /**
   * @see RequestOptions#format(DecodeFormat)
   */
  public GlideRequest<TranscodeType> format(DecodeFormat value) {
    // DecodeFormat picks the preferred bitmap pixel configuration.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).format(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).format(value);
    }

    return this;
  }

  /**
   * @see RequestOptions#disallowHardwareConfig()
   */
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    // Stops the decoded bitmap from using the hardware config. This matters where pixels must be
    // read or drawn in software.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).disallowHardwareConfig();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).disallowHardwareConfig();
    }

    return this;
  }
}
