/*
 * Wraps a single comments string for a POST to /order/comment/addComment, and no reply type is
 * declared.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * 添加评论
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/comment/addComment")
public class AddCommentPack extends FbspHttpPackage {

    /**
     * The only field, and this class makes no length or emptiness check, so null or "" is passed
     * on unchanged.
     */
    @HttpParam
    private String comments;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
