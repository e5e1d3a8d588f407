package com.bumptech.glide;

/**
 * Stand-in for Glide's request manager: load(url) gives a request for the image at the URL.
 */
public class RequestManager {
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
