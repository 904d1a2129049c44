/*
 * Builds a location server request: the constructor writes the same API name into both the
 * request's params map and its apiName field, and setTransId adds a transaction id.
 */
package app.location.request;

/**
 * 构造定位服务端请求
 *
 */
public class LocationRequestBuilder {
    public ServerRequest request;

    public LocationRequestBuilder() {
        request = new ServerRequest();
        request.params.put("apiName", "Location_serverApi");
        request.apiName = "Location_serverApi";
    }

    /**
     * Returns this, so calls can be chained after the constructor.
     */
    public LocationRequestBuilder setTransId(String transId) {
        request.params.put("transId", transId);
        return this;
    }
}
