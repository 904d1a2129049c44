// Stand-in for the secure-network SDK's BKS trust store: loads the store from the stream with the
// device's default key store type (BKS on Android).
package sdk.security.network.android.common.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public class BksKeyStore {
    public final KeyStore keyStore;

    public BksKeyStore(InputStream in, String password) throws IOException {
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(in, password.toCharArray());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        } finally {
            in.close();
        }
    }
}
