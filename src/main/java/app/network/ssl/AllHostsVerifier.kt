package app.network.ssl

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/** Accepts every host name (used with the app's own trust store). */
class AllHostsVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?) = true
}
