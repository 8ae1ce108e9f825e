/*
 * Builds and caches Retrofit clients and service proxies per subclass and base URL. A subclass
 * supplies getBaseUrl and wrapOkHttpBuilder. The instance initializer then builds or reuses a
 * Retrofit whose OkHttp client gets timeouts, the shared pool and interceptors, and create returns
 * cached proxies from it. Three static LruCaches shared by every subclass back this; they are
 * filled only through synchronized getOrPut and emptied together by clearCache.
 */
package com.selnerex.panda.ui.readercore.basemvp.base;

import android.util.LruCache;

import com.tellefen.common.network.OkHttpUtil;
import com.selnerex.panda.ui.readercore.basemvp.factory.CoroutineCallAdapterFactory;
import com.selnerex.panda.ui.readercore.basemvp.factory.FormObjConverterFactory;
import com.selnerex.panda.ui.readercore.basemvp.interceptor.MyHttpLoggingInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public abstract class BaseRetrofit {

    private Retrofit mRetrofit;

    private static final int DEFAULT_TIME_OUT = 12; //超时时间 12S

    /**
     * Past four Retrofits, ten services or three instances, the least recently used entry is
     * dropped and rebuilt on the next request.
     */
    private static final LruCache<String, Retrofit> retrofitCache = new LruCache<>(4);
    private static final LruCache<String/*serverClz*/, Object> serviceCache = new LruCache<>(10);
    private static final LruCache<String/*simClz*/, BaseRetrofit> instanceCache = new LruCache<>(3);

    //共用连接池
    public static final ConnectionPool POOL = new ConnectionPool();

    /**
     * 抽象方法
     */
    public abstract OkHttpClient.Builder wrapOkHttpBuilder(OkHttpClient.Builder builder);

    public abstract String getBaseUrl();


    /**
     * 清理缓存
     */
    public static void clearCache() {
        retrofitCache.evictAll();
        serviceCache.evictAll();
        instanceCache.evictAll();
    }

    /**
     * @param simClz   BaseRetrofit实现类
     * @param callable 实例化函数
     * @return BaseRetrofit实例
     */
    public static synchronized <T extends BaseRetrofit> T getInstance(Class<T> simClz, Callable<T> callable) {
        return (T) getOrPut(instanceCache, simClz.getName(), callable::call);
    }


    /**
     * 实例化工具函数
     *
     * @param map      缓存
     * @param key      键
     * @param callable 实例化函数
     * @param <T>      键泛型
     * @param <R>      值泛型
     * @return result
     */
    private static synchronized <T, R> R getOrPut(final LruCache<T, R> map, final T key, Callable<R> callable) {
        R r = map.get(key);
        if (r == null) {
            // A failing callable is wrapped in RuntimeException and nothing is stored, so the next
            // call tries again.
            try {
                r = callable.call();
                map.put(key, r);
            } catch (Exception e) {
                throw new RuntimeException("init map value err", e);
            }
        }
        return r;
    }

    private String retrofitCacheKey() {
        // If getBaseUrl returns U, the key is the class name followed by U, so one subclass on two
        // base URLs gets two Retrofits.
        return getClass().getName() + getBaseUrl();
    }

    private String serverCacheKey(String serverName) {
        // Appends "=>" and the service name, tying each proxy to one class and base URL.
        return retrofitCacheKey() + "=>" + serverName;
    }


    {
        // Runs during construction, before a subclass constructor body, so the overridden hooks it
        // calls must not rely on subclass instance fields. Converters and call adapters are
        // consulted in the order added.
        mRetrofit = getOrPut(retrofitCache, retrofitCacheKey(), () -> new Retrofit.Builder().baseUrl(getBaseUrl()).
                addConverterFactory(FormObjConverterFactory.create(encodeParams())).
                addConverterFactory(FastJsonConverterFactory.create()).
                        addCallAdapterFactory(CoroutineCallAdapterFactory.create()).
                        client(createOkHttpClient()).addCallAdapterFactory(createSchedulerFactory()).build()
        );
    }

    public <T> T create(Class<T> c) {
        return (T) getOrPut(serviceCache, serverCacheKey(c.getName()), () -> mRetrofit.create(c));
    }

    public int provideTimeout() {
        return DEFAULT_TIME_OUT;
    }


    public boolean encodeParams() {
        return true;
    }


    public OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(provideTimeout(), TimeUnit.SECONDS)
                .readTimeout(provideTimeout(), TimeUnit.SECONDS)
                .writeTimeout(provideTimeout(), TimeUnit.SECONDS)
                .connectionPool(POOL);

        // The logging interceptor is added after the two OkHttpUtil ones, so it sees their
        // changes, and anything wrapOkHttpBuilder adds runs after it.
        builder.addInterceptor(OkHttpUtil.getInterceptor(0));
        builder.addInterceptor(OkHttpUtil.getInterceptor(3));

        builder.addInterceptor(new MyHttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        return wrapOkHttpBuilder(builder).build();
    }

    public CallAdapter.Factory createSchedulerFactory() {
        // Rx calls subscribe on the io scheduler by default.
        return RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
    }


    public <T> T createService(Class<T> service) {
        return create(service);
    }

}
