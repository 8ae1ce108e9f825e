/*
 * Process-wide registry of BaseRetrofit instances keyed by class name, used to get service
 * proxies. The singleton is built lazily with double-checked locking on a volatile field. Its
 * constructor registers a SimpleRetrofit, which also serves as the fallback.
 */
package com.selnerex.panda.ui.readercore.basemvp.helper;

import com.selnerex.panda.ui.readercore.basemvp.base.BaseRetrofit;

import java.util.HashMap;
import java.util.Map;

public class RetrofitHelper {


    private BaseRetrofit mRetrofit;

    private static volatile RetrofitHelper sRetrofitHelper;
    private Map<String, BaseRetrofit> mRetofitMap;

    private RetrofitHelper() {
        mRetrofit = new SimpleRetrofit();

        mRetofitMap = new HashMap<>();
        mRetofitMap.put(mRetrofit.getClass().getName(), mRetrofit);
    }


    public static RetrofitHelper getInstance() {
        if (sRetrofitHelper == null) {
            synchronized (RetrofitHelper.class) {
                if (sRetrofitHelper == null) {
                    sRetrofitHelper = new RetrofitHelper();
                }
            }
        }

        return sRetrofitHelper;
    }


    private BaseRetrofit getWrapRetrofit(Class<? extends BaseRetrofit> clz) {
        BaseRetrofit r = mRetofitMap.get(clz.getName());
        if (r != null) {
            return r;
        }

        try {
            // Needs an accessible no-arg constructor. On reflection failure the stack trace is
            // printed and null is returned, and createService then falls back to mRetrofit.
            r = clz.newInstance();
            if (r != null) {
                mRetofitMap.put(clz.getName(), r);
            }
            return r;

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }


    public void clear() {
        // The next getInstance builds a new helper, but BaseRetrofit's static caches are
        // untouched, so a new SimpleRetrofit reuses the cached Retrofit for the same class and
        // base URL.
        mRetofitMap.clear();
        sRetrofitHelper = null;
    }


    public <T> T createService(final Class<T> service) {
        return createService(SimpleRetrofit.class, service);
    }


    public void setRetrofit(BaseRetrofit retrofit) {
        this.mRetrofit = retrofit;
    }


    public <T> T createService(final Class<? extends BaseRetrofit> clz, final Class<T> service) {
        BaseRetrofit r = getWrapRetrofit(clz);
        if (r != null) {
            return r.createService(service);
        }
        return mRetrofit.create(service);
    }
}
