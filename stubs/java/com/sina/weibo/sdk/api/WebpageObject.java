// Stand-in for the Weibo SDK (com.sina.weibo.sdk), as on a device without the Weibo app: nothing is shared.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
}
