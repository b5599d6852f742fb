/*
 * An OkHttp interceptor whose constructor is package-private, so outside code gets one from
 * Builder; intercept sets every stored header on a copy of each outgoing request.
 */
package interceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the headers collected by its Builder to every request. */
public class HeadersInterceptor implements Interceptor {

    private final Map<String, String> mHeaders;

    HeadersInterceptor(Map<String, String> headers) {
        mHeaders = headers;
    }

    /**
     * False when the Builder received no headers; intercept then forwards an unchanged rebuild of
     * the request.
     */
    public boolean hasHeaders() {
        return !mHeaders.isEmpty();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // newBuilder starts from the request's own headers and header() replaces any same-named
        // value, so a stored Accept overrides an Accept the caller had set.
        Request.Builder request = chain.request().newBuilder();
        for (Map.Entry<String, String> header : mHeaders.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        return chain.proceed(request.build());
    }

    public static class Builder {
        private final Map<String, String> mHeaders = new LinkedHashMap<>();

        public Builder add(String name, String value) {
            // A repeated name replaces its earlier value, so append and addHeader also keep only
            // the last value for a name.
            mHeaders.put(name, value);
            return this;
        }

        public Builder addHeader(String name, String value) {
            return add(name, value);
        }

        public Builder append(String name, String value) {
            return add(name, value);
        }

        public HeadersInterceptor build() {
            // Copies the map, so headers added to the Builder after build() do not reach an
            // interceptor that was already built.
            return new HeadersInterceptor(new LinkedHashMap<>(mHeaders));
        }
    }
}
