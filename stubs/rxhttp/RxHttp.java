// Stand-in for RxHttp (rxhttp, not served): HTTP GETs on the app's OkHttp client as RxJava 3 Observables,
// run on Schedulers.io() and delivered on the main thread.
package rxhttp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RxHttp {
    private static OkHttpClient client = new OkHttpClient();
    private final String url;

    private RxHttp(String url) {
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static RxHttp get(String url) {
        return new RxHttp(url);
    }

    /** The body as text: the app asks only for String.class. */
    public <T> Observable<T> asClass(Class<T> type) {
        // Any type but String makes type.cast throw ClassCastException here, whereas RxHttp
        // converts the body with its configured converter.
        return call(r -> type.cast(r.body().string()));
    }

    /** Downloads the body to destPath and emits destPath. */
    public Observable<String> asDownload(String destPath) {
        return call(r -> {
            try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(destPath)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
            }
            return destPath;
        });
    }

    private interface BodyReader<T> {
        T read(Response response) throws IOException;
    }

    private <T> Observable<T> call(BodyReader<T> reader) {
        return Observable.fromCallable(() -> {
            try (Response r = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!r.isSuccessful()) {
                    // A non-2xx status fails with a plain IOException here, whereas RxHttp raises
                    // HttpStatusCodeException.
                    throw new IOException("HTTP " + r.code() + " for " + url);
                }
                return reader.read(r);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
