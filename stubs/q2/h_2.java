package q2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import w2.k_2;

/**
 * Stand-in for the image loader's request (the library is not served here): x(view) downloads
 * the URL off the UI thread and sets the bitmap on the view on the main thread.
 */
public class h_2 {
    public final String url;

    public h_2(String url) {
        this.url = url;
    }

    public h_2 d(Activity activity) {
        return this;
    }

    public h_2 j(String url) {
        return new h_2(url);
    }

    public h_2 d(k_2 diskCache) {
        return this;
    }

    public void x(final ImageView view) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
