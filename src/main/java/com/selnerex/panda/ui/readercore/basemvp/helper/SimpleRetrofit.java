/*
 * Default BaseRetrofit whose base URL comes from the current AppConfig environment, with a
 * 3-second connect, read and write timeout in place of the base 12. When the base URL contains
 * "https", the OkHttp client is limited to one TLS connection spec. getInstance goes through
 * BaseRetrofit's instance cache, so repeated calls share one object until eviction or clearCache.
 */
package com.selnerex.panda.ui.readercore.basemvp.helper;

import android.text.TextUtils;

import com.selnerex.config.tool.AppConfig;
import com.selnerex.panda.ui.readercore.basemvp.base.BaseRetrofit;

import java.util.Collections;
import java.util.List;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public class SimpleRetrofit extends BaseRetrofit {

    private static final int TIME_OUT = 3;


    public static SimpleRetrofit getInstance() {
        return BaseRetrofit.getInstance(SimpleRetrofit.class, SimpleRetrofit::new);
    }


    @Override
    public OkHttpClient.Builder wrapOkHttpBuilder(OkHttpClient.Builder builder) {
        String baseUrl = getBaseUrl();
        // A substring check, not a scheme check: any base URL containing "https" takes the TLS
        // path.
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.contains("https")) {
            handleSsl(builder);
        }
        return builder;
    }

    /**
     * 配置 HTTPS 连接的 TLS 版本与加密套件
     *
     * @param builder
     */
    private void handleSsl(OkHttpClient.Builder builder) {
        ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).
                tlsVersions(TlsVersion.TLS_1_1,
                        TlsVersion.TLS_1_2,
                        TlsVersion.TLS_1_0).
                cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256
                ).build();
        List<ConnectionSpec> specs = Collections.singletonList(cs);
        // Replaces OkHttp's default spec list, so only these TLS versions and suites are offered.
        // Plain-HTTP requests on this client fail, since no cleartext spec is included.
        builder.connectionSpecs(specs);
    }

    @Override
    public String getBaseUrl() {
        return AppConfig.Companion.getENVIRONMENT().getBaseUrl();
    }


    @Override
    public int provideTimeout() {
        return TIME_OUT;
    }
}
