/*
 * Builds one shared Retrofit instance when the companion object is first used, and hands out
 * cached API service proxies created from it. The init block sets up an OkHttp client with
 * timeouts, body logging, persistent cookies and a disk cache. For an https server URL only, it
 * also adds a socket factory that trusts the certificates in a bundled BKS store. getService reads
 * serviceCache and, on a miss, creates a proxy under a class-level lock before storing it.
 */
package app.network

import com.zenlemex.xcapp.common.config.ApiConfig
import app.network.ssl.AllHostsVerifier
import com.zenlemex.base_library.base.BaseApp
import com.zenlemex.base_library.http.HttpLoggingInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

class RetrofitManager {
    companion object{
        /**
         * Keyed by interface class; the synchronized wrapper guards single reads and writes, while
         * getService takes its own lock for check-then-store.
         */
        private val serviceCache: MutableMap<Class<*>, Any> = Collections.synchronizedMap(LinkedHashMap())

        val retrofit : Retrofit

        init {
            val builder = OkHttpClient.Builder()

            // Both timeouts are 30 seconds, given in milliseconds.
            builder.connectTimeout(30000L, TimeUnit.MILLISECONDS)
            builder.readTimeout(30000L, TimeUnit.MILLISECONDS)

            val loggingInterceptor = HttpLoggingInterceptor("OkHttp")
            Objects.requireNonNull(loggingInterceptor.printLevel, "printLevel == null. Use Level.NONE instead.")
            loggingInterceptor.printLevel = HttpLoggingInterceptor.Level.BODY
            loggingInterceptor.logLevel = Level.INFO
            builder.addInterceptor(loggingInterceptor)

            builder.cookieJar(PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(BaseApp.getContext())))
            // 104857600 bytes is 100 × 1024 × 1024, a 100 MiB response cache under the app's cache
            // directory.
            builder.cache(Cache(File(BaseApp.getContext().cacheDir, "cache"), 104857600L))

            // Custom trust is set up only for https server URLs; otherwise the builder keeps
            // OkHttp's defaults.
            if (ApiConfig.serverUrl.startsWith("https://")) {
                var sslSocketFactory: SSLSocketFactory? = null
                try {
                    val `is` = BaseApp.getContext().assets.open("truststore/truststore.bks")
                    val keyStore = KeyStore.getInstance("BKS")
                    keyStore.load(`is`, "<truststore-password>".toCharArray())
                    // A failure to close the stream is only printed, so it does not stop TLS
                    // setup.
                    try {
                        `is`.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    val sslContext = SSLContext.getInstance("TLS")
                    val trustManagerFactory = TrustManagerFactory
                            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    // The resulting trust managers accept server chains that lead to certificates
                    // in the loaded store.
                    trustManagerFactory.init(keyStore)
                    sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())
                    sslSocketFactory = sslContext.socketFactory
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Any exception while loading the store or initialising TLS leaves this null, so
                // the client keeps the default socket factory and hostname verifier.
                if (sslSocketFactory != null) {
                    // OkHttp takes the trust manager and certificate chain cleaner from the factory.
                    builder.sslSocketFactory(sslSocketFactory)
                    builder.hostnameVerifier(AllHostsVerifier())
                }
            }

            val client = builder.build()

            // The trailing slash is added because Retrofit requires base URLs to end in '/'.
            retrofit = Retrofit.Builder()
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(ApiConfig.apiBaseUrl + "/")
                    .build()
        }

        /**
         * Creates the proxy on first request; the recheck inside the lock keeps whichever proxy
         * was stored first when two threads miss at once.
         */
        fun <T : Any> getService(apiClass: Class<T>): T {
            var service: T

            @Suppress("UNCHECKED_CAST")
            if (serviceCache[apiClass] == null) {
                synchronized(RetrofitManager::class.java) {
                    service = retrofit.create(apiClass)
                    if (serviceCache[apiClass] == null) {
                        serviceCache[apiClass] = service
                    }
                }
            } else {
                service = serviceCache[apiClass] as T
            }
            return service
        }
    }
}
