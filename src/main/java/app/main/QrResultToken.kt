/*
 * Subclasses Gson's TypeToken to carry the QRResultBean type for deserialization.
 */
package app.main

import com.zenlemex.xcapp.model.QRResultBean
import com.google.gson.reflect.TypeToken

class QrResultToken: TypeToken<QRResultBean>() {
}
