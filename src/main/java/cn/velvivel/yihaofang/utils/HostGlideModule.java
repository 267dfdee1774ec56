/*
 * Glide module that replaces the loader for GlideUrl models so that network fetches rewrite their
 * address with Api.rewriteUrl before requesting it. registerComponents runs when Glide is first
 * built, which depends on the manifest entry.
 */
package cn.velvivel.yihaofang.utils;

import android.content.Context;

import cn.velvivel.yihaofang.mvp.api.Api;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Glide的网络图片 (字符串、Uri和GlideUrl地址) 都经过Api.rewriteUrl (系统属性 yihaofang.host). 在AndroidManifest.xml中登记.
 */
public class HostGlideModule implements GlideModule {

    /**
     * No builder options are changed, so cache and decode settings stay at Glide's defaults.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // Registering for the GlideUrl to InputStream pair replaces Glide's default factory for
        // that pair.
        glide.register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                return new HttpUrlGlideUrlLoader() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
                        // Only the URL string of the incoming model is used. The rewritten string
                        // becomes a fresh GlideUrl for the stock HTTP loader.
                        return super.getResourceFetcher(new GlideUrl(Api.rewriteUrl(model.toStringUrl())), width, height);
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
